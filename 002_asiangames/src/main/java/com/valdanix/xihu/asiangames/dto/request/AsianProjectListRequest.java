/*
 * Carries lists of type and inventory IDs as filter criteria for a project list query.
 */
package com.valdanix.xihu.asiangames.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class AsianProjectListRequest {

    @ApiModelProperty(value = "分类ID")
    private List<Long> typeIds;
    @ApiModelProperty(value = "清单ID")
    private List<Long> inventoryIds;
}
