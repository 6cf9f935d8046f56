/*
 * An inventory tree node that nests children of its own type and, unlike the category tree node,
 * also carries the stored path.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ProjectInventoryTreeDTO {
    private Long id;
    @ApiModelProperty("父id")
    private Long parentId;
    @ApiModelProperty("路径")
    private String path;
    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("层级，从1开始")
    private Integer level;
    @ApiModelProperty("子清单")
    private List<ProjectInventoryTreeDTO> child;
}
