/*
 * Response object holding four counts of new events: the total, those added today, those needing
 * handling today, and those overdue.
 */
package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
 * The counts are boxed Long, so an unset count stays null rather than zero.
 */
@Data
public class NewEventStatisticDTO {
    /**
     * 总数量
     */
    private Long total;
    /**
     * 今日新增数量
     */
    private Long todayAddNum;
    /**
     * 今日需处理数量
     */
    private Long todayNeedDealNum;
    /**
     * 逾期数量
     */
    private Long overdueNum;
}
