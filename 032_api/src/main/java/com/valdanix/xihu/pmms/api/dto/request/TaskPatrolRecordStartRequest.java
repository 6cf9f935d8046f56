/*
 * Request to start a patrol record for one task and business entity. Validation rejects it when
 * either id is null.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 巡查记录接收参数
 *
 */
@Data
public class TaskPatrolRecordStartRequest {
    @NotNull(message = "任务id不能为空！")
    private Long taskId;
    @NotNull(message = "业务实体id不能为空！")
    private Long businessEntityId;
}
