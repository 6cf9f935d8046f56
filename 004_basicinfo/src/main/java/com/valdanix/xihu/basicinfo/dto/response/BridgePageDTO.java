/*
 * Holds a smaller bridge row for export: id, name, date, span type name and span name each get an
 * @Excel column.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BridgePageDTO {
    @Excel(name = "序号", width = 20)
    private Long objectid;
    @Excel(name = "名称", width = 20)
    private String name;
    @Excel(name = "连成日期", width = 20)
    private String buildingDate;
    @ExcelIgnore
    private Integer spanType;
    @Excel(name = "跨越类型", width = 20)
    private String spanTypeName;

    @ExcelIgnore
    private Long spanId;
    @Excel(name = "跨越名称", width = 20)
    private String spanName;
    /**
     * Kept on the object but left out of the sheet, as are spanType and spanId.
     */
    @ExcelIgnore
    private Long orderField;

}
