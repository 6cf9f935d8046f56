/*
 * Response object for one aerator on a river, holding its identity, coordinates as strings,
 * category, specification, usage status, picture list and picture count, with Lombok @Data
 * generating the accessors.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class AeratorResDTO {

    private Long objectid;
    private Long riverId;
    private String riverName;
    private String code;
    private String subArea;
    private String location;
    private String coordinateX;
    private String coordinateY;
    private String category;
    private String specification;
    private String remark;
    private Integer isUse;
    private String isUseName;

    private List<String> picList;

    private Integer picCount;

    private String name;

}
