/*
 * Easypoi export row pairing each time with a river level and a pump station drainage value;
 * Lombok generates the accessors.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Data;

/**
 * <p>
 * 关联设置数据分析导出（河道液位/泵站排水）
 * </p>
 */
@Data
public class RelationSettingDataAnalysisExportDTO {

    @Excel(name = "序号", width = 20)
    private Integer index;

    /**
     * Text, so it is written as given.
     */
    @Excel(name = "时间", width = 20)
    private String time;

    @Excel(name = "河道液位", width = 20)
    private Double river;

    @Excel(name = "泵站排水", width = 20)
    private Double pump;

}
