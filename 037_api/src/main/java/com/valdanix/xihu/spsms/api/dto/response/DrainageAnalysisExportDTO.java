/*
 * Row of an easypoi Excel drainage export: each @Excel name sets a column header (index, time,
 * drainage, cumulative drainage), and width 20 sets that column's width.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class DrainageAnalysisExportDTO {
    @Excel(name = "序号", width = 20)
    private Integer index;

    @Excel(name = "时间", width = 20)
    private String time;

    @Excel(name = "排水量", width = 20)
    private Double pointDrainage;

    @Excel(name = "累计排水量", width = 20)
    private Double totalDrainage;
}
