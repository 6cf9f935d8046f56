/*
 * A material as the API returns it and as one row of the export sheet. The numeric type and the
 * warehouseId stay out of the file, and the sheet shows typeName instead.
 */
package com.valdanix.xihu.mwms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

/**
 * 物资信息 (also the export sheet's row).
 */
@Data
public class MaterialDTO {
    @Excel(name = "序号",width = 20)
    private Long id;

    @ExcelIgnore
    private Long warehouseId;

    @Excel(name = "物资编号",width = 20)
    private String code;

    @Excel(name = "物资名称",width = 20)
    private String name;

    @ExcelIgnore
    private Integer type;

    @Excel(name = "物资类型",width = 20)
    private String typeName;

    @Excel(name = "库存数量",width = 20)
    private Long capacity;
}
