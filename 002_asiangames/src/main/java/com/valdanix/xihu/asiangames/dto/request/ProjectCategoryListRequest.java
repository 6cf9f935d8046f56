/*
 * Selects the category level to list; validation rejects a missing level, but any integer value
 * passes.
 */
package com.valdanix.xihu.asiangames.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class ProjectCategoryListRequest {
    @ApiModelProperty(value = "1级 2级")
    @NotNull(message = "级别不能为空！")
    private Integer level;
}
