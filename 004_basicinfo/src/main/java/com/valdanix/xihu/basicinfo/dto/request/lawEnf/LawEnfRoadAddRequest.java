/*
 * Create payload for a road record with code, name, type, picture references, start and end
 * points, length, width, a Long orderField and a remark.
 */
package com.valdanix.xihu.basicinfo.dto.request.lawEnf;

import java.util.List;

import lombok.Data;

@Data
public class LawEnfRoadAddRequest {

    private String code;

    private List<String> pics;

    private Long id;

    private String endPoint;

    private Double length;

    private String name;

    private Long orderField;

    private String remark;

    private String startPoint;

    private Integer type;

    private Double width;

}
