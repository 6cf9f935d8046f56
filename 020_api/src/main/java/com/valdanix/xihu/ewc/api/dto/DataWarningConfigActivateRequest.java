/*
 * Identifies one warning configuration by its key, entity id, entity type and message level; every
 * field carries a non-null constraint.
 */
package com.valdanix.xihu.ewc.api.dto;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class DataWarningConfigActivateRequest {

    @NotNull(message = "主键不能为空～")
    private Long id;

    @NotNull(message = "主体id不能为空～")
    private Long entityId;

    @NotNull(message = "主体类型不能为空～")
    private Integer entityType;

    @NotNull(message = "消息等级不能为空～")
    private Integer msgLevel;
}
