/*
 * Holds one row of an assay-result spreadsheet for easypoi to import. Each field is filled from
 * the column whose header text equals its @Excel name. Lombok @Data provides the getters and
 * setters that easypoi uses to set values.
 */
package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * The three date columns are declared as LocalDateTime, so their cells are read as date-time
 * values. The width of 20 sets the column width only when this class is used to write a sheet.
 */
@Data
public class AssayResultImportVo {
	
    /**
     * 采样人员
     */
    @Excel(name = "采样人员", width = 20)
    private String sampleUserName;

    /**
     * 化验人员
     */
    @Excel(name = "化验人员", width = 20)
    private String assayUserName;
    
    /**
     * 取样点
     */
    @Excel(name = "取样点", width = 20)
    private String samplePointName;

    /**
     * 取样时间
     */
    @Excel(name = "取样日期", width = 20)
    private LocalDateTime sampleTime;

    /**
     * 化验时间
     */
    @Excel(name = "化验日期", width = 20)
    private LocalDateTime assayTime;

    /**
     * 填报日期
     */
    @Excel(name = "填报日期", width = 20)
    private LocalDateTime createTime;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 20)
    private String remark;
}
