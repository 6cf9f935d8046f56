/*
 * Carries the detail of one signboard record: category code and name, river and object ids,
 * picture count and images, plus several coordinate forms, all kept as strings.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class RiverSignboardDetail {

    private Integer category;

    private String categoryName;

    private Long riverId;

    private Long objectid;

    private Integer picCount;

    private List<String> imgList;

    private String longitude;

    private String latitude;

    private String coordinate;

    private String code;

    private String coordinateX;

    private String coordinateY;

}
