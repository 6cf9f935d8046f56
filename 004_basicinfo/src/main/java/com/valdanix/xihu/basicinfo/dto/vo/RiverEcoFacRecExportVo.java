/*
 * Row model for an EasyPOI Excel export of facilities listed by district and river, each with a
 * quantity, unit and specification. Each annotated field is one column 20 wide.
 */
package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class RiverEcoFacRecExportVo {
    @Excel(name = "序号",width = 20)
    private Integer no;

    @Excel(name = "排序号", width = 20)
    private Long orderField;

    @Excel(name = "片区", width = 20)
    private String districtName;

    @Excel(name = "河道", width = 20)
    private String riverName;

    @Excel(name = "设施名称", width = 20)
    private String facilitiesName;

    /**
     * The quantity is numeric and its unit is in a separate column.
     */
    @Excel(name = "数量", width = 20)
    private Long amount;

    @Excel(name = "单位", width = 20)
    private String unit;

    @Excel(name = "规格/品种", width = 20)
    private String specifications;
}
