/*
 * Page row for a town: area and town names, measured area, population, office location, principal,
 * telephone, description and color, with the office picture held both as a String and as a
 * CommonFileDTO detail.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import lombok.Data;

@Data
public class DivisionTownPageDTO {
    private Integer areaId;

    private Double measureArea;

    private Long objectid;

    private String officePic;

    private Double population;

    private CommonFileDTO officePicDetail;

    private String areaName;

    private String townName;

    private String officeLocation;

    private String principal;

    private String telephone;

    private String description;

    private String color;

}
