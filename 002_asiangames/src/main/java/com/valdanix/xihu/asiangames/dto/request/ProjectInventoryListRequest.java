/*
 * Holds a required level and an optional list of inventory IDs.
 */
package com.valdanix.xihu.asiangames.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotNull;

@Data
public class ProjectInventoryListRequest {
    /**
     * The level must be non-null once bean validation runs on this object.
     */
    @ApiModelProperty(value = "1级 2级")
    @NotNull
    private Integer level;
    @ApiModelProperty(value = "清单ID")
    private List<Long> inventoryIds;


}
