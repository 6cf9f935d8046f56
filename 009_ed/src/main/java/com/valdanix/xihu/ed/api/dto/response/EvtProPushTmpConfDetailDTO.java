package com.valdanix.xihu.ed.api.dto.response;

import lombok.Data;

/**
 * @Description 流程节点推送模板配置详情
 */
@Data
public class EvtProPushTmpConfDetailDTO {

    /**
     * 流程id
     */
    private Long processId;

    /**
     * 流程名称
     */
    private String processName;

    /**
     * 流程节点id
     */
    private String processActivityId;

    /**
     * 流程节点名称
     */
    private String processActivityName;

    /**
     * 处理推送模板id
     */
    private Long handlePushTmpId;

    /**
     * 处理推送模板名称
     */
    private String handlePushTmpName;

    /**
     * 处理推送模板内容
     */
    private String handlePushTmpContent;

    /**
     * 超时推送模板id
     */
    private Long overduePushTmpId;

    /**
     * 超时推送模板名称
     */
    private String overduePushTmpName;

    /**
     * 超时推送模板内容
     */
    private String overduePushTmpContent;

}
