/*
 * Request to add a named time-limit template for a process, carrying the per-node settings.
 */
package com.valdanix.xihu.ed.api.dto.request;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 新增一体化事件流程时限模板接口 请求实体
 * </p>
 */
@Data
public class EvtProTimeLimitTmpAddRequest {

    @NotNull(message = "流程id不能为空！")
    private Long processId;

    @NotEmpty(message = "时限名称不能为空！")
    private String name;

    @Valid
    private List<EvtProTimLimConfSave> confs;
}
