/*
 * Row type for a paged river listing that also serves as an EasyPOI Excel export row. Fields
 * marked @Excel become columns, with the given header text and width 20. Fields marked
 * @ExcelIgnore are left out of the sheet. Most numeric codes and IDs are hidden, while their
 * display-name counterparts are exported.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class RiverPage {
    @ExcelIgnore
    private Long objectId;
    /**
     * Because id is a String, the export column shows whatever text is set here rather than a
     * computed row number.
     */
    @Excel(name = "序号", width = 20)
    private String id;
    @ExcelIgnore
    private Long areaId;
    @Excel(name = "河道名称", width = 20)
    private String name;
    @Excel(name = "河道编码", width = 20)
    private String code;
    /**
     * The numeric level code stays out of the sheet, and riverLevelName carries its readable value
     * instead.
     */
    @ExcelIgnore
    private Integer riverLevel;
    @Excel(name = "河道长度", width = 20)
    private Double length;
    @ExcelIgnore
    private Integer function;
    @ExcelIgnore
    private Long waterSystemId;
    @ExcelIgnore
    private Long districtId;
    /**
     * Same pattern as riverLevel: the code is hidden and manageLevelName is exported.
     */
    @ExcelIgnore
    private Integer manageLevel;
    /**
     * 主管单位ID
     */
    @ExcelIgnore
    private Long mainOrgId;
    /**
     * Start and stop points are hidden. The exported beginEndPoint column is not derived from them
     * here, so callers must set it themselves.
     */
    @ExcelIgnore
    private String startPoint;
    @ExcelIgnore
    private String stopPoint;
    /**
     * 驳坎总长度
     */
    @Excel(name = "驳坎总长度", width = 20)
    private Double bargeLengthTotal;
    /**
     * 驳坎硬质长度
     */
    @Excel(name = "驳坎硬质长度", width = 20)
    private Double bargeLengthHard;
    /**
     * 驳坎自然型长度
     */
    @ExcelIgnore
    private Double bargeLengthNature;
    /**
     * 驳坎形式
     */
    @ExcelIgnore
    private String bargeForm;
    /**
     * 驳坎形式名称
     */
    @ExcelIgnore
    private String bargeFormName;

    /**
     * 河道等级名称
     */
    @Excel(name = "河道等级名称", width = 20)
    private String riverLevelName;
    /**
     * 管理等级名称
     */
    @Excel(name = "管理等级名称", width = 20)
    private String manageLevelName;
    /**
     * 河道功能名称
     */
    @Excel(name = "河道功能名称", width = 20)
    private String functionName;
    /**
     * 主管单位名称
     */
    @Excel(name = "主管单位名称", width = 20)
    private String mainOrgName;
    /**
     * 水系名称
     */
    @Excel(name = "水系名称", width = 20)
    private String waterSystemName;
    /**
     * 片区名称
     */
    @Excel(name = "片区名称", width = 20)
    private String districtName;
    /**
     * 起止点
     */
    @Excel(name = "河道起止点", width = 20)
    private String beginEndPoint;

    /**
     * 行政区划编码
     */
    private String divisionId;
    /**
     * 所属区域
     */
    private String divisionName;

    /**
     * 责任单位名称
     */
    @Excel(name = "责任单位", width = 20)
    private String dutyOrgName;

    /**
     * 管养单位名称
     */
    @Excel(name = "管养单位", width = 20)
    private String curingOrgName;

}
