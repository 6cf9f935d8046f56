/*
 * Holds one row of a temporary ponding-point export: Lombok supplies the accessors and EasyPOI
 * maps each annotated field to a spreadsheet column titled by its Chinese name, every column 20
 * characters wide.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class PondingPointTemporaryExportDTO {

    @Excel(name = "任务号", width = 20)
    private String taskNumber;

    @Excel(name = "名称", width = 20)
    private String name;

    /**
     * 上报时间
     */
    @Excel(name = "上报时间", width = 20, exportFormat = "yyyy-MM-dd HH:mm:ss", importFormat = "yyyy-MM-dd HH:mm:ss")
    private String reportTime;

    /**
     * 面积
     */
    @Excel(name = "面积", width = 20)
    private String area;

    /**
     * 深度
     */
    @Excel(name = "深度", width = 20)
    private String depth;

    @Excel(name = "经度", width = 20)
    private String longitude;

    /**
     * 纬度
     */
    @Excel(name = "纬度", width = 20)
    private String latitude;

    @Excel(name = "问题状态", width = 20)
    private String questionStatus;

    /**
     * typeName1 fills the major-category column and typeName2, below, the minor-category column.
     */
    @Excel(name = "大类名称", width = 20)
    private String typeName1;

    @Excel(name = "小类名称", width = 20)
    private String typeName2;

    @Excel(name = "问题描述", width = 20)
    private String description;

    @Excel(name = "问题类型", width = 20)
    private String problem;

    @Excel(name = "问题来源", width = 20)
    private String problemSource;

    /**
     * The area, street, community and polder columns place the point administratively; belongRoad
     * and address follow with its road and free-text location.
     */
    @Excel(name = "所属区域", width = 20)
    private String county;

    @Excel(name = "所属街道", width = 20)
    private String divisionName;

    @Excel(name = "所属社区", width = 20)
    private String communityName;

    @Excel(name = "所属圩区", width = 20)
    private String polderName;

    @Excel(name = "道路名称", width = 20)
    private String belongRoad;

    @Excel(name = "地址描述", width = 20)
    private String address;

    @Excel(name = "数源系统", width = 20)
    private String dataSourceName;

}
