/*
 * Carries a single business-type value as the query parameter for listing task fill-in records.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

/**
 * @description 任务填报记录查询请求参数
 */
@Data
public class TaskFillListRequest {

    private Integer businessType;
}
