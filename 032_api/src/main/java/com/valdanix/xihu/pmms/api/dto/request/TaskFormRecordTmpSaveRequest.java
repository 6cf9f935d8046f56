/*
 * Request for temporarily saving form input. It holds required form and task ids, an untyped
 * variables map and a staff id that validation does not require.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import java.util.Map;

import lombok.Data;

/**
 * @description 任务-表单填写记录暂存保存dto
 */
@Data
public class TaskFormRecordTmpSaveRequest {

    @NotNull(message = "表单id不能为空")
    private Long formId;

    @NotNull(message = "任务id不能为空")
    private Long taskId;

    private Map<String, Object> variables;

    private Long staffId;
}
