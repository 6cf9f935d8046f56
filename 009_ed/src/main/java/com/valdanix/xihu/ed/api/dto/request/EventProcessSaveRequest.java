/*
 * Request setting whether the process with the given id is the default; both fields must be
 * non-null when the request is validated.
 */
package com.valdanix.xihu.ed.api.dto.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class EventProcessSaveRequest {
    /**
     * 1 作为默认流程
     */
    @NotNull(message = "默认不能为空")
    private Integer isDefault;

    /** 流程id */
    @NotNull(message = "流程id不能为空")
    private Long processId;
}
