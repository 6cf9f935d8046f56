/*
 * Names the patrol record to finish. A null id fails validation with this message.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 巡查记录接收参数
 *
 */
@Data
public class TaskPatrolRecordFinishRequest {
    @NotNull(message = "巡查记录id不能为空！")
    private Long patrolRecordId;
}
