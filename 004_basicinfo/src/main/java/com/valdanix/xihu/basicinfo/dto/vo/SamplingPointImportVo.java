/*
 * Describes one imported sampling-point row, with each field bound by EasyPOI to the column whose
 * title matches its @Excel name.
 */
package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class SamplingPointImportVo {
    @Excel(name = "行政区划名称(镇街)", width = 20)
    private String divisionName;
    @Excel(name = "所属河道名称", width = 20)
    private String belongRiverName;
    @Excel(name = "点位名称", width = 20)
    private String name;
    @Excel(name = "取样水量", width = 20)
    private Double yield;
    @Excel(name = "采样地点", width = 20)
    private String position;
    /**
     * Period and frequency are read as Integer, while the period's display name comes separately
     * as text from its own column.
     */
    @Excel(name = "取样周期", width = 20)
    private Integer period;
    @Excel(name = "取样周期名称", width = 20)
    private String periodName;
    @Excel(name = "取样频次", width = 20)
    private Integer frequency;
    @Excel(name = "备注", width = 20)
    private String remark;
}
