/*
 * One town's row in a summary of abnormal outflow points and the rivers involved; EasyPOI writes
 * each @Excel field as a column 20 wide.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import lombok.Data;

/**
 * 提报异常出水河道统计汇总列表响应DTO
 * @ClassName SubmissionSumaryResDTO.java
 */
@Data
public class SubmissionSumaryResDTO {

    /**
     * Exported under the serial-number heading.
     */
    @Excel(name = "序号", width = 20.0)
    private Long id;

    /**
     * Left out of the exported sheet.
     */
    @ExcelIgnore
    private Long divisionId;

    /**
     * 街道镇名称
     */
    @Excel(name = "镇街", width = 20.0)
    private String divisionName;

    /**
     * 异常出水处数
     */
    @Excel(name = "异常出水（处）", width = 20.0)
    private Integer waterNum;

    /**
     * 涉及河道数
     */
    @Excel(name = "涉及河道", width = 20.0)
    private Integer riverNum;

}
