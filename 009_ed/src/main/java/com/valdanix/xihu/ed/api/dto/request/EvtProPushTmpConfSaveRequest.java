/*
 * Request tying a handling template and an overdue template to one activity node of a process;
 * both template ids may be left null.
 */
package com.valdanix.xihu.ed.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class EvtProPushTmpConfSaveRequest {
    @NotNull(message = "流程id不能为空！")
    private Long processId;

    @NotEmpty(message = "流程活动节点id不能为空！")
    private String processActivityId;

    /**
     * -处理推送信息模板id
     */
    private Long handlePushTmpId;

    /**
     * -处理超期推送模版id
     */
    private Long overduePushTmpId;
}
