/*
 * Query parameters for listing the forms attached to one patrol record.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 巡查记录的表单列表查询参数
 *
 */
@Data
public class TaskPatrolFormRecordListRequest {
    /**
     * Optional filter with no constraint, so null is accepted.
     */
    private Long formId;
    @NotNull(message = "巡查记录id不能为空！")
    private Long patrolRecordId;
}
