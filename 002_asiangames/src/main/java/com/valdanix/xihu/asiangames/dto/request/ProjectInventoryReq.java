/*
 * Paged query for the inventory children of one parent; parentId is required, and size and current
 * come from SearchBase.
 */
package com.valdanix.xihu.asiangames.dto.request;

import com.valdanix.xihu.asiangames.dto.SearchBase;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class ProjectInventoryReq extends SearchBase {
    @ApiModelProperty("父id，一级为0")
    @NotNull(message = "父id不能为空！")
    private Long parentId;
}
