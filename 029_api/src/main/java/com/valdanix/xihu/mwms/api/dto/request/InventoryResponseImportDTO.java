/*
 * Holds one row of a stock-count spreadsheet import. Easypoi matches each column header named in
 * @Excel to the field below it, so a header renamed in the sheet must also be renamed here.
 */
package com.valdanix.xihu.mwms.api.dto.request;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

/**
 * 库存盘点 导入dto
 *
 */
@Data
public class InventoryResponseImportDTO {
    @Excel(name = "仓库名称",width = 20,needMerge = false)
    private String name;
    @Excel(name = "物资名称",width = 20,needMerge = false)
    private String materialName;
    @Excel(name = "库存数量",width = 20,needMerge = false)
    private Long capacity;
    @Excel(name = "盘点人",width = 20,needMerge = false)
    private String checkPerson;
    @Excel(name = "实际数量",width = 20)
    private Long actualNum;
    /**
     * Read as text, whereas the response DTO holds this column as a LocalDateTime.
     */
    @Excel(name = "盘点时间",width = 20)
    private String checkTime;
    @Excel(name = "备注",width = 20,needMerge = false)
    private String checkRemark;
    @Excel(name = "不匹配数量",width = 20)
    private String unNum;
}
