/*
 * Easypoi export row pairing each time with a river level and a pipe network level; Lombok
 * generates the accessors.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

/**
 * <p>
 * 关联设置数据分析导出（河道液位/管网液位）
 * </p>
 */
@Data
public class RelationSettingDataAnalysisExportDTO2 {

    @Excel(name = "序号", width = 20)
    private Integer index;

    /**
     * Text, so it is written as given.
     */
    @Excel(name = "时间", width = 20)
    private String time;

    @Excel(name = "河道液位", width = 20)
    private Double river;

    @Excel(name = "管网液位", width = 20)
    private Double manHole;

}
