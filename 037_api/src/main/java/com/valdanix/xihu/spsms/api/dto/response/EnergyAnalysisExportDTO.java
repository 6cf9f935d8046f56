/*
 * Row of an easypoi Excel energy export: the @Excel headers, not the field names, set the column
 * titles, which are index, time, energy use and cumulative energy use.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

@Data
public class EnergyAnalysisExportDTO {
    @Excel(name = "序号", width = 20)
    private Integer index;

    @Excel(name = "时间", width = 20)
    private String time;

    @Excel(name = "能耗", width = 20)
    private Double pointDrainage;

    @Excel(name = "累计能耗", width = 20)
    private Double totalDrainage;
}
