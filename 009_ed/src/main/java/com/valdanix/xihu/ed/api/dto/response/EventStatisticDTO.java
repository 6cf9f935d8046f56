package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
 * @Description 事件统计
 */
@Data
public class EventStatisticDTO {

    // 高危事件数
    private Integer eventsUrgent;

    // 事件总数
    private Integer eventsTotal;

    // 今日新增事件数
    private Integer todayEvents;

    // 今日待办事件数
    private Integer todayToBeDone;

    // 超时事件数
    private Integer eventsTimeout;

    // 预警事件数
    private Integer eventsReminder;
}
