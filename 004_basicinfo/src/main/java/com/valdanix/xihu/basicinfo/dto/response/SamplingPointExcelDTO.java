/*
 * One sampling-point row for EasyPOI Excel export: each @Excel field becomes a column headed by
 * its name and ordered by orderNum, while unannotated fields stay out of the sheet.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

/**
 * @Description: 采样点出参对象
 */
@Data
public class SamplingPointExcelDTO {

    @Excel(name = "所属河道",orderNum ="3")
    private String belongRiverName;

    @Excel(name = "采样点名称",orderNum ="0")
    private String name;

    @Excel(name = "采样水量(ml)",orderNum ="2")
    private Double yield;

    @Excel(name = "采样点地点", orderNum ="1")
    private String position;

    private Integer period;


    @Excel(name = "取样周期", orderNum ="5")
    private String periodName;

    @Excel(name = "采样频率", orderNum ="6")
    private Integer frequency;

    private String remark;

    private Long orgId;

    @Excel(name = "管理单位",orderNum ="4")
    private String orgName;
}
