/*
 * Row of a gate and pump station check record list, reused as an Easypoi export bean; only the six
 * @Excel fields become sheet columns, and all @ExcelIgnore fields stay out of the file.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 闸泵站检查记录列表
 * </p>
 */
@Data
public class StaChkRecListDTO {

    /**
     * The record id fills the sequence-number column, so the sheet shows ids, not a running count.
     */
    @Excel(name = "序号", width = 20)
    private Long id;

    @Excel(name = "检查日期", width = 20)
    private LocalDateTime checkDate;

    @ExcelIgnore
    private Integer type;

    @ExcelIgnore
    private String typeName;

    @ExcelIgnore
    private Long stationId;

    /**
     * No width given, so Easypoi's default column width applies.
     */
    @Excel(name = "闸泵站名称")
    private String stationName;

    @ExcelIgnore
    private Long curingOrgId;

    @ExcelIgnore
    private String curingOrgName;

    @ExcelIgnore
    private String curingOrgDutyName;

    @ExcelIgnore
    private Long checkStaffId;

    @ExcelIgnore
    private String checkStaffName;

    @ExcelIgnore
    private Integer isSubmit;

    @ExcelIgnore
    private LocalDateTime createTime;

    @ExcelIgnore
    private LocalDateTime updateTime;

    /**
     * Wider columns (50) for the free-text check and maintenance notes.
     */
    @Excel(name = "检查情况", width = 50)
    private String checkSituation;

    @Excel(name = "维修日期", width = 20)
    private LocalDateTime maintainDate;

    @Excel(name = "维修情况", width = 50)
    private String maintainSituation;

    @ExcelIgnore
    private Double other;

    @ExcelIgnore
    private Integer isNormal;
}
