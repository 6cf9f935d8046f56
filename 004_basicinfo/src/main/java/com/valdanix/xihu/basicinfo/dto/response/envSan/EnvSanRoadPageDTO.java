/*
 * Paged list row for a road, adding the cleaning organisation and contact person to the road
 * figures; orderField and orderIndex are two separate integer fields.
 */
package com.valdanix.xihu.basicinfo.dto.response.envSan;

import lombok.Data;

@Data
public class EnvSanRoadPageDTO {

    private Long id;

    private Integer type;

    private String typeName;

    private String code;

    private String name;

    private String startPoint;

    private String endPoint;

    private Double length;

    private Double width;

    private Double cleanArea;

    private String cleanOrgName;

    private String cleanPersonName;

    private String cleanPersonPhone;

    private Integer orderField;

    private Integer orderIndex;

}
