/*
 * Holds one pump station row for a paged listing and its spreadsheet export. EasyPOI writes the
 * fields marked Excel as 20-wide columns under Chinese headers and skips those marked ExcelIgnore.
 * Most coded values come in pairs: a raw ID or integer code kept out of the sheet, and a readable
 * name beside it that is exported.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class StaPumpPageDTO {

    private Long objectid;

    @Excel(name = "泵站编号",width = 20)
    private String code;

    @Excel(name = "站点名称",width = 20)
    private String name;

    @ExcelIgnore
    private Integer pumpCategory;

    @Excel(name = "泵站类型",width = 20)
    private String pumpCategoryName;

    @ExcelIgnore
    private Long riverId;

    @Excel(name = "所属河道",width = 20)
    private String riverName;

    @ExcelIgnore
    private Integer waterSystem;

    @Excel(name = "所在水系",width = 20)
    private String waterSystemName;

    @ExcelIgnore
    private Integer district;

    @Excel(name = "所在片区",width = 20)
    private String districtName;

    @ExcelIgnore
    private Integer engineeringLevel;

    @Excel(name = "工程等别",width = 20)
    private String engineeringLevelName;

    @ExcelIgnore
    private Integer pumpFunction;

    @Excel(name = "泵站功能",width = 20)
    private String pumpFunctionName;

    /**
     * These three counts are exported as plain integers, with no paired name field.
     */
    @Excel(name = "拥有闸门",width = 20)
    private Integer gateNum;

    @Excel(name = "水泵台数",width = 20)
    private Integer waterPumpNum;

    @Excel(name = "控制柜数量",width = 20)
    private Integer ctlCabNum;

    @ExcelIgnore
    private Long manageOrgId;

    @Excel(name = "管辖单位",width = 20)
    private String manageOrgName;

    @Excel(name = "运行模式",width = 20)
    private String operationForm;

    @Excel(name = "具体地点",width = 20)
    private String pumpLocation;

    @ExcelIgnore
    private String standard;

    @ExcelIgnore
    private Long orderField;
}
