/*
 * Paged query over one entity's warning configurations, adding filters to SearchBase's paging and
 * sort fields.
 */
package com.valdanix.xihu.ewc.api.dto;

import com.valdanix.xihu.ewc.api.SearchBase;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class DataWarningConfigPageRequest extends SearchBase{

    @NotNull(message = "主体id不能为空～")
    private Long entityId;

    @NotNull(message = "主体类型不能为空～")
    private Integer entityType;

    @NotNull(message = "消息等级不能为空～")
    private Integer msgLevel;

    /**
     * The enable flag alone has no non-null constraint.
     */
    private Integer enable;

}
