/*
 * Holds one row of a hydrology monitoring-station spreadsheet for easypoi to import. Each field is
 * set from the column whose header text equals its @Excel name, through the accessors that Lombok
 * @Data generates. Coordinates and water levels are read as Double, and the start-use time is read
 * as LocalDateTime.
 */
package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Header text must match character for character, including the spaces in "是否重要 0否 1是". Headers
 * also differ between fields, such as "检测站名称" and "监测站编码". regionName, divisionName and
 * monitorItemGroupName are Long and their headers say id, so those columns must hold numeric ids
 * rather than text names. isImportance takes 0 or 1, as its header states.
 */
@Data
public class HydrologyStationImportVo {

    /**
     * 检测站名称
     */
    @Excel(name = "检测站名称", width = 20)
    private String name;
    /**
     * 监测站编码
     */
    @Excel(name = "监测站编码", width = 20)
    private String code;
    /**
     * 检测功能
     */
    @Excel(name = "检测功能", width = 20)
    private String monitorType;
    /**
     * 所属主体
     */
    @Excel(name = "所属主体", width = 20)
    private String belongObjType;
    /**
     * 关联对象名称
     */
    @Excel(name = "关联对象名称", width = 20)
    private String relateObjName;
    /**
     * 监测地址
     */
    @Excel(name = "监测地址", width = 20)
    private String monitorAddress;
    /**
     * 经度
     */
    @Excel(name = "经度", width = 20)
    private Double monitorLongitude;
    /**
     * 纬度
     */
    @Excel(name = "纬度", width = 20)
    private Double monitorLatitude;
    /**
     * 监测设备编码
     */
    @Excel(name = "监测设备编码", width = 20)
    private String monitorDeviceCode;
    /**
     * 警戒水位
     */
    @Excel(name = "警戒水位", width = 20)
    private Double warningLevel;
    /**
     * 保证水位
     */
    @Excel(name = "保证水位", width = 20)
    private Double ensureLevel;
    /**
     * 管理单位名称
     */
    @Excel(name = "管理单位名称", width = 20)
    private String managerOrgName;
    /**
     * 建设单位名称
     */
    @Excel(name = "建设单位名称", width = 20)
    private String constructOrgName;
    /**
     * 启用时间
     */
    @Excel(name = "启用时间", width = 20)
    private LocalDateTime startUseTime;
    /**
     * 建设单位联系人
     */
    @Excel(name = "建设单位联系人", width = 20)
    private String constructContacts;
    /**
     * 管理单位联系人
     */
    @Excel(name = "管理单位联系人", width = 20)
    private String managerContacts;
    /**
     * 建设单位联系人电话
     */
    @Excel(name = "建设单位联系人电话", width = 20)
    private String constructPhone;
    /**
     * 管理单位联系人电话
     */
    @Excel(name = "管理单位联系人电话", width = 20)
    private String managerPhone;
    /**
     * 所属区域id
     */
    @Excel(name = "所属区域id", width = 20)
    private Long regionName;
    /**
     * 镇街id
     */
    @Excel(name = "镇街id", width = 20)
    private Long divisionName;
    /**
     * 是否重要 0否 1是
     */
    @Excel(name = "是否重要 0否 1是", width = 20)
    private Integer isImportance;
    /**
     * 监测项分组id
     */
    @Excel(name = "监测项分组id", width = 20)
    private Long monitorItemGroupName;
    /**
     * 排序字段
     */
    @Excel(name = "排序字段", width = 20)
    private Long orderField;

}
