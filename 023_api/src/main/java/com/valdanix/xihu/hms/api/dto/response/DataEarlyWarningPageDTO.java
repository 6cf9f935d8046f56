/*
 * Carries one page row of early-warning settings for a river or lake: the water body's id, name
 * and code, plus graded and percentage-style thresholds and an abnormal-alarm band. All thresholds
 * are boxed Double values, so an unset one stays null rather than reading as 0.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

@Data
public class DataEarlyWarningPageDTO {

    private Long id;

    /**
     * 河流id
     */
    private Long hydId;

    /**
     * 河流或湖泊名称
     */
    private String hydName;

    /**
     * 河流或湖泊代码
     */
    private String hydCode;

    /**
     * 安全阈值
     */
    private Double securityThreshold;

    /**
     * 警戒阈值
     */
    private Double warningThreshold;

    /**
     * 危险阈值
     */
    private Double dangerThreshold;

    /**
     * 50阈值
     */
    private Double fiftyThreshold;

    /**
     * 60阈值
     */
    private Double sixtyThreshold;

    /**
     * 80阈值
     */
    private Double eightyThreshold;

    /**
     * 异常告警阈值上限
     */
    private Double warningUpper;

    /**
     * 异常告警阈值下限
     */
    private Double warningLower;

}
