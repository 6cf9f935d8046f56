/*
 * Query for a temporarily saved form record, keyed by required form and task ids plus an
 * unvalidated staff id.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @description 任务-表单填写记录暂存查询dto
 */
@Data
public class TaskFormRecordTmpGetRequest {

    @NotNull(message = "表单id不能为空")
    private Long formId;

    @NotNull(message = "任务id不能为空")
    private Long taskId;

    private Long staffId;
}
