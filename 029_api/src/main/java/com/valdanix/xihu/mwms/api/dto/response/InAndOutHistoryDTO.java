/*
 * One stock movement record, used both as an API response and, through its easypoi annotations, as
 * a row of the exported sheet. Each @Excel name becomes a column header, and fields marked
 * @ExcelIgnore never reach the file.
 */
package com.valdanix.xihu.mwms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 出入库历史记录 (also the export sheet's row).
 */
@Data
public class InAndOutHistoryDTO {
    @Excel(name = "序号",width = 20)
    private Long id;

    @ExcelIgnore
    private Long warehouseId;

    @ExcelIgnore
    private Long materialId;

    @Excel(name = "出入库编号",width = 20)
    private String code;

    @Excel(name = "物资名称",width = 20)
    private String name;

    /**
     * 1 入库, 2 领用, 3 回库, 4 损耗
     */
    @ExcelIgnore
    private Integer eventType;

    /**
     * The sheet shows this text form of the movement type, because the numeric eventType is left
     * out of the export.
     */
    @Excel(name = "类型",width = 20)
    private String eventTypeName;

    @Excel(name = "数量",width = 20)
    private Long eventTypeNum;

    @Excel(name = "损耗数量",width = 20)
    private Long eventTypeLossNum;

    @Excel(name = "领取人/入库人",width = 20)
    private String inAndOutPerson;

    @Excel(name = "时间",width = 20,format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime historyTime;

    @Excel(name = "备注",width = 20)
    private String remark;
}
