/*
 * Plain data carrier for one monthly row of a station: sluice gate figures, the yearly assessment
 * target, monthly and year-to-date drainage and power use, and the responsible unit, with Lombok's
 * @Data generating its accessors.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

@Data
public class StaWatDisMonDataDTO {
    /**
     * Every numeric field here is boxed, so any of them may be null when not filled.
     */
    private Long id;
    /**
     * 排水台账id
     */
    private Long watDisMonthlyId;
    /**
     * 泵站id
     */
    private Long stationId;
    /**
     * 泵站名称
     */
    private String stationName;
    /**
     * 水闸孔径
     */
    private String sluGateWidth;
    /**
     * 水闸底板高程(m)
     */
    private Double sluBottomElevation;
    /**
     * 设计排涝能力（冲洗流量）
     */
    private String designCapacityFlow;
    /**
     * 排水调度预案
     */
    private String watDisScheme;
    /**
     * 年度考核排水量（万m³）
     */
    private Double assessmentWatYearly;
    /**
     * 责任单位id
     */
    private Long dutyOrgId;
    /**
     * 责任单位
     */
    private String dutyOrgName;
    /**
     * 当月排水量（万m³）
     */
    private Double watDisMonthly;
    /**
     * 全年累计排水量(万m³)
     */
    private Double watTotalYearly;
    /**
     * 当月用电量(kw·h)
     */
    private Double powerConsumeMonthly;
    /**
     * 全年累计用电量(万kw·h)
     */
    private Double powerConsumeYearly;
    /**
     * 备注
     */
    private String remark;
    /**
     * 分区
     */
    private String zone;
}
