package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import lombok.Data;

@Data
public class DivisionTownPageDTO {
    private Long areaId;

    private Double measureArea;

    private Long objectid;

    private String officePic;

    private Double population;

    private CommonFileDTO officePicDetail;

    private String areaName;

}
