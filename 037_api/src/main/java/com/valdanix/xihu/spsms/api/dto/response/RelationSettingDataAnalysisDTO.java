/*
 * Holds three separate TimeValueDTO series for comparing readings side by side: river water level,
 * pump drainage and manhole data.
 */
package com.valdanix.xihu.spsms.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class RelationSettingDataAnalysisDTO {
    /**
     * 河道水位
     */
    private List<TimeValueDTO> riverWaterLevel;
    /**
     *泵排量
     */
    private List<TimeValueDTO> pumpDrainageData;

    /**
     * 检查井
     */
    private List<TimeValueDTO> manHoleData;
}
