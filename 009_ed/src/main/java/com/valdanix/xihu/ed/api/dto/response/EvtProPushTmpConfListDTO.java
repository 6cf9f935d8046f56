package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
 * <p>Description : 事件流程推送模板配置 ListDTO</p>
 */
@Data
public class EvtProPushTmpConfListDTO {

    /**
     * Process ID, a Long, unlike the String processActivityId.
     */
    private Long processId;
    /**
     * 流程名称
     */
    private String processName;
    /**
     * 流程环节 ID
     */
    private String processActivityId;
    /**
     * 流程环节名称
     */
    private String processActivityName;
    /**
     * 待办推送模板 ID
     */
    private Long handlePushTmpId;

    /**
     * Name of the to-do push template given by handlePushTmpId.
     */
    private String handlePushTmpName;
    /**
     * 逾期推送模板 ID
     */
    private Long overduePushTmpId;

    /**
     * Name of the overdue push template given by overduePushTmpId.
     */
    private String overduePushTmpName;
}
