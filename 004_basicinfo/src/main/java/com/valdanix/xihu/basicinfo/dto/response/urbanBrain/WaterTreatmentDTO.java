/*
 * Response object of water-management figures: river and pond counts, pipe patrol coverage and
 * online rates, water-quality compliance, today's event completion and a water-quality trend flag.
 */
package com.valdanix.xihu.basicinfo.dto.response.urbanBrain;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class WaterTreatmentDTO {
    /**
     * 河道数量
     */
    private Integer riverNum;
    /**
     * 山塘数量
     */
    private Integer shantangNum;
    /**
     * 管道巡查覆盖率
     */
    private Double pipeLine;
    /**
     * 管道巡查在线率
     */
    private Double ptrolOnLine;
    /**
     * 水质达标率
     */
    private Double waterQuality;
    /**
     * 今日事件完成率
     */
    private Double eventCompleted;
    /**
     * 水质变化趋势 1表示上升，0表示不变，-1表示下降
     */
    private Integer changeTrend;
}
