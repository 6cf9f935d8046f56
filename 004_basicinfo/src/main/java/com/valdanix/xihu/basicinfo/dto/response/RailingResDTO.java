/*
 * Response object describing one railing on a river, with Lombok-generated accessors, equality and
 * toString, where each coded field has a matching display-name field.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class RailingResDTO {
    private Long objectid;
    private Long riverId;
    private String riverName;
    private String code;
    private String subArea;
    /**
     * Start and end coordinates are held as strings, not numbers.
     */
    private String startCoordinateX;
    private String startCoordinateY;
    private String endCoordinateX;
    private String endCoordinateY;
    /**
     * Numeric code whose readable label goes in materialName, as isUse pairs with isUseName.
     */
    private Integer material;
    private String materialName;
    private Double length;
    private String remark;
    private Integer isUse;
    private String isUseName;
    private List<String> picList;
    private Integer picCount;
    private String name;
}
