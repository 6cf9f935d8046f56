/*
 * Holds one water-quality monitoring station's basic details (river, place, managing and building
 * units, contacts) plus its latest monitoring state. Lombok generates the accessors, and EasyPOI
 * annotations pick the spreadsheet columns. Numeric ids and codes are ignored while their readable
 * name fields are exported, so callers must fill the names before export.
 */
package com.valdanix.xihu.basicinfo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class WaterQualityStationDTO {


    /**
     * 基本信息
     */
    @ExcelIgnore
    private Long id;
    @ExcelIgnore
    private Integer area;
    @Excel(name = "片区", width = 20)
    private String areaName;
    @ExcelIgnore
    private Long belongRiverId;

    @Excel(name = "所属河道", width = 20)
    private String belongRiverName;
    @Excel(name = "监控点名称", width = 20)
    private String siteName;
    @Excel(name = "监控点编码", width = 20)
    private String siteCode;
    @ExcelIgnore
    private Long functionType;
    @Excel(name = "类型", width = 20)
    private String functionTypeName;
    @Excel(name = "监测设备编码", width = 20)
    private String deviceCode;
    @ExcelIgnore
    private Long regionId;
    @Excel(name = "所属区域", width = 20)
    private String regionName;
    @ExcelIgnore
    private Long divisionId;
    @Excel(name = "镇街名称", width = 20)
    private String divisionName;
    @Excel(name = "所在地址", width = 20)
    private String address;
    /**
     * Coordinates are exported only as this text, while the separate longitude and latitude fields
     * below are ignored.
     */
    @Excel(name = "坐标", width = 20)
    private String location;
    @ExcelIgnore
    private Long managerOrgId;
    @Excel(name = "管理单位", width = 20)
    private String managerOrgName;
    /**
     * This header and the next repeat for the construction unit further down, so the two contact
     * pairs share the same column titles.
     */
    @Excel(name = "联系人", width = 20)
    private String managerContacts;
    @Excel(name = "联系方式", width = 20)
    private String managerPhone;
    @ExcelIgnore
    private Long constructOrgId;
    @Excel(name = "建设单位", width = 20)
    private String constructOrgName;
    @Excel(name = "联系人", width = 20)
    private String constructContacts;
    @Excel(name = "联系方式", width = 20)
    private String constructPhone;
    @ExcelIgnore
    private LocalDateTime startUseTime;
    /**
     * Date-only export copy of startUseTime, kept as its own field, so it stays empty in the sheet
     * unless set from startUseTime.
     */
    @Excel(name = "启用时间", width = 20)
    private LocalDate startUseTimeExport;
    @ExcelIgnore
    private String longitude;
    @ExcelIgnore
    private String latitude;
    @ExcelIgnore
    private List<PicSpacePage> pics;


    /**
     * 监测信息
     */

    @ExcelIgnore
    private Long synthesizeDecide;
    @ExcelIgnore
    private String synthesizeDecideName;
    @ExcelIgnore
    private LocalDateTime dataTime;
    @ExcelIgnore
    private Long factorCategory;
    @ExcelIgnore
    private String factorCategoryName;
    @ExcelIgnore
    private Integer isImportance;

    /**
     * Readable form of isImportance and the only field in the monitoring part marked for export.
     */
    @Excel(name = "是否重要", width = 20)
    private String isImportanceName;
    @ExcelIgnore
    private Long monitorItemGroupId;
    @ExcelIgnore
    private Long orderField;
    @ExcelIgnore
    private Integer warnState;
    @ExcelIgnore
    private Integer isOnline;
    private LocalDateTime createTime;
}
