package com.valdanix.xihu.ed.api.dto;

import lombok.Data;

/**
 * 指挥中心下派内容: who gets the task, its time limit and the event's closing limit.
 */
@Data
public class CommndCenterDistributeContentDTO {
    private Long depId;
    private Long orgId;
    private Long staffId;
    /**
     * 任务处理时限
     */
    private Long during;
    /**
     * 结束临界时间
     */
    private Long globleDuring;
    /**
     * 下派说明
     */
    private String content;
}
