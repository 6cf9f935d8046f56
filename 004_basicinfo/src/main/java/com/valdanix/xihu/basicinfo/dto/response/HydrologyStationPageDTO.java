/*
 * Holds one hydrology monitoring station row for a paged listing and also serves as the row model
 * for an Excel export. Lombok's @Data generates the accessors, equals, hashCode and toString.
 * EasyPOI turns each @Excel field into a column with the given header and width, and leaves out
 * @ExcelIgnore fields.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.alibaba.fastjson.JSONArray;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class HydrologyStationPageDTO {

    @ExcelIgnore
    private Long id;

    @Excel(name = "监测点名称", width = 20)
    private String name;

    @Excel(name = "监测点编码", width = 20)
    private String code;

    @Excel(name = "监测功能", width = 20)
    private String monitorType;

    @Excel(name = "所属主体", width = 20)
    private String belongObjType;

    @ExcelIgnore
    private Long relateObjId;

    @ExcelIgnore
    private String riverName;

    @ExcelIgnore
    private String gatePumpName;

    @ExcelIgnore
    private String shantangReservoirName;

    /**
     * The sheet shows this single owner name. The riverName, gatePumpName and
     * shantangReservoirName fields above are kept out of the export.
     */
    @Excel(name = "所属对象", width = 20)
    private String objName;

    @ExcelIgnore
    private Long regionId;

    @Excel(name = "所属区域", width = 20)
    private String regionName;

    @ExcelIgnore
    private Long divisionId;

    @Excel(name = "所属镇街", width = 20)
    private String divisionName;

    @Excel(name = "监测地址", width = 20)
    private String monitorAddress;

    /**
     * Coordinates are exported only as this string. monitorLongitude and monitorLatitude below are
     * ignored, so location must be filled in on its own for the column to show a value.
     */
    @Excel(name = "监测坐标", width = 20)
    private String location;

    @ExcelIgnore
    private String monitorLongitude;

    @ExcelIgnore
    private String monitorLatitude;

    @Excel(name = "监测设备编码", width = 20)
    private String monitorDeviceCode;

    @ExcelIgnore
    private Long constructOrgId;

    @Excel(name = "管理单位", width = 20)
    private String managerOrgName;

    @Excel(name = "联系方式", width = 20)
    private String managerPhone;

    @Excel(name = "联系人", width = 20)
    private String managerContacts;

    @Excel(name = "建设单位", width = 20)
    private String constructOrgName;

    /**
     * This header and the next repeat the manager contact and phone headers, so in the sheet the
     * two pairs differ only by position.
     */
    @Excel(name = "联系人", width = 20)
    private String constructContacts;

    @Excel(name = "联系方式", width = 20)
    private String constructPhone;

    @ExcelIgnore
    private Long managerOrgId;

    @ExcelIgnore
    private String pic;

    @ExcelIgnore
    private Double warningLevel;

    @ExcelIgnore
    private Double ensureLevel;

    @ExcelIgnore
    private Integer isOnline;

    @ExcelIgnore
    private Double realValue;

    @ExcelIgnore
    private LocalDateTime realValueTime;

    @ExcelIgnore
    private Double historyMax;

    @ExcelIgnore
    private LocalDateTime historyMaxTime;

    @ExcelIgnore
    private JSONArray picList;

    @ExcelIgnore
    private Integer warnState;

    @ExcelIgnore
    private LocalDateTime startUseTime;

    /**
     * This column is a date-only LocalDate kept apart from the ignored startUseTime. Nothing in
     * this class converts between them, so it stays empty unless it is set directly.
     */
    @Excel(name = "启用时间", width = 20)
    private LocalDate startUseTimeExport;

    @ExcelIgnore
    private Integer isImportance;

    private String isImportanceName;

    @ExcelIgnore
    private Double normalWaterLevel;

    @ExcelIgnore
    private Integer bindType;

    @ExcelIgnore
    private Integer changeTrend;

    @ExcelIgnore
    private Long orderField;

}
