/*
 * Carries one revetment record for API responses; Lombok @Data generates accessors, equals,
 * hashCode and toString, and start and end coordinates are kept as strings.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

/**
 * <p>驳岸 Response DTO</p>
 */
@Data
public class BargeResDTO {

    private Long objectid;

    private Long riverId;

    private String riverName;

    private String code;

    private String location;

    private String startCoordinateX;

    private String startCoordinateY;

    private String endCoordinateX;

    private String endCoordinateY;

    private Double area;

    private Integer category;

    private String categoryName;

    private Integer form;

    private String formName;

    private Double length;

    private String remark;

    private Integer isUse;

    private String isUseName;

    /**
     * picCount is a separate field, not derived from this list here.
     */
    private List<String> picList;

    private Integer picCount;

    private String name;
}
