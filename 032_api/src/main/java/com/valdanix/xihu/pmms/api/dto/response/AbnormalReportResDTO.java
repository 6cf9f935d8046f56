/*
 * Carries one abnormal-report row for responses and for EasyPOI spreadsheet export. Each @Excel
 * field becomes a column under its header at width 20. The division and river ids are marked
 * @ExcelIgnore, so they stay out of the sheet.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class AbnormalReportResDTO {
    @Excel(name = "序号", width = 20)
    private Long id;

    @ExcelIgnore
    private Long divisionId;

    @Excel(name = "镇街", width = 20)
    private String divisionName;

    @Excel(name = "时间", width = 20)
    private LocalDateTime time;

    @ExcelIgnore
    private Long riverId;

    @Excel(name = "河道", width = 20)
    private String riverName;

    @Excel(name = "排口", width = 20)
    private String dischargePortName;

    @Excel(name = "具体地址", width = 20)
    private String location;

    /**
     * Kept as plain text, so EasyPOI writes it as given, with no date format.
     */
    @Excel(name = "溢流时间", width = 20)
    private String overflowTime;

    @Excel(name = "水体感官", width = 20)
    private String waterSense;

    @Excel(name = "持续时间", width = 20)
    private String durationTime;

    @Excel(name = "处置情况", width = 20)
    private String disposal;
}
