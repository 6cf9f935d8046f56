/*
 * Paged query for the progress records of one project; projectId is required, and the paging
 * defaults come from SearchBase.
 */
package com.valdanix.xihu.asiangames.dto.request;

import com.valdanix.xihu.asiangames.dto.SearchBase;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class ProjectProgressPageRequest extends SearchBase {
    @ApiModelProperty("项目id")
    @NotNull(message = "项目id不能为空！")
    private Long projectId;
}
