package com.valdanix.xihu.epms.api.dto.response.cofferdam;

import lombok.Data;

/**
 * 围堰统计指标
 */
@Data
public class CofferdamStiStatisticDTO {
    /**
     * 时间
     */
    private String date;
    /**
     * 新建
     */
    private Integer newBuilding;
    /**
     * 存量
     */
    private Integer existing;
    /**
     * 拆除
     */
    private Integer demolition;
    /**
     * 环城西湖（内）
     */
    private Integer roundCityInner;
    /**
     * 环城西湖（外）
     */
    private Integer roundCityOuter;
    /**
     * 审核
     */
    private Integer audit;
    /**
     * 审核率
     */
    private Integer auditPercent;
    /**
     * 待审核
     */
    private Integer unAudit;
    /**
     * 待审核内容
     */
    private String unAuditContent;
}
