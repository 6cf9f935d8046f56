/*
 * Describes one stock-count record for the response and for Excel export. Easypoi turns each
 * @Excel field into a column titled by its name, and leaves @ExcelIgnore fields out of the sheet.
 */
package com.valdanix.xihu.mwms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 返回dto
 */
@Data
public class InventoryResponseDTO {

    @Excel(name = "序号",width = 20,needMerge = false)
    private Long id;

    /**
     * Stays in the DTO but is never written as a column.
     */
    @ExcelIgnore
    private Long wareHouseId;

    @ExcelIgnore
    private Long materialId;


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
     * Typed as LocalDateTime here, while the import DTO reads this column as text.
     */
    @Excel(name = "盘点时间",width = 20,needMerge = false)
    private LocalDateTime checkTime;

    @Excel(name = "备注",width = 20,needMerge = false)
    private String checkRemark;

    @Excel(name = "不匹配数量",width = 20)
    private String unNum;

}
