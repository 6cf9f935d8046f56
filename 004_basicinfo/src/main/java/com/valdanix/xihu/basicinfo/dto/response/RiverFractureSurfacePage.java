/*
 * Page row whose Excel export shows waterLevelName, districtName, picNum, typeName, statusName,
 * location and coordinates; the numeric waterLevel, type and status and all ids are not exported.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class RiverFractureSurfacePage {

    @Excel(name = "水质等级", width = 20)
    private String waterLevelName;

    /**
     * Double here, whereas RiverFractureSurfaceDTO holds waterLevel as an Integer.
     */
    private Double waterLevel;

    private Integer districtId;

    @Excel(name = "所属区域", width = 20)
    private String districtName;

    private Long riverId;

    private Long objectid;

    @Excel(name = "图片数", width = 20)
    private Integer picNum;

    private Integer type;

    @Excel(name = "断面类型", width = 20)
    private String typeName;

    @Excel(name = "状态", width = 20)
    private String statusName;

    private Integer status;

    @Excel(name = "断面位置", width = 20)
    private String location;

    @Excel(name = "经度", width = 20)
    private String longitude;

    @Excel(name = "纬度", width = 20)
    private String latitude;

}
