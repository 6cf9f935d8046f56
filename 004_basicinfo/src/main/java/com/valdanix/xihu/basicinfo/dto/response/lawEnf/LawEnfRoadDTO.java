/*
 * Road detail with the same shape as EnvSanRoadDTO minus the clean area, except that orderField is
 * a Long here rather than an Integer.
 */
package com.valdanix.xihu.basicinfo.dto.response.lawEnf;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import java.util.List;

import lombok.Data;

@Data
public class LawEnfRoadDTO {

    private Integer type;

    private String typeName;

    private List<CommonFileDTO> picDetail;

    private Long id;

    private String code;

    private String endPoint;

    private Double length;

    private String name;

    private Long orderField;

    private String remark;

    private String startPoint;

    private Double width;

}
