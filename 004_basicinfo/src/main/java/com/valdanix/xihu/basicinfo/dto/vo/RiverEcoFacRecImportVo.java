/*
 * Holds one spreadsheet row for import, giving a river, a facility, its amount, an optional
 * specification and an optional sort number, with Easypoi matching each column by its @Excel
 * header text.
 */
package com.valdanix.xihu.basicinfo.dto.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class RiverEcoFacRecImportVo {
    @Excel(name = "河道（必填）", width = 20)
    private String riverName;
    @Excel(name = "设施名称（必填）", width = 20)
    private String facilitiesName;
    @Excel(name = "数量（必填）", width = 20)
    private Long amount;
    @Excel(name = "规格/品种（选填）", width = 20)
    private String specifications;
    @Excel(name = "排序号（选填）", width = 20)
    private Long orderField;
}
