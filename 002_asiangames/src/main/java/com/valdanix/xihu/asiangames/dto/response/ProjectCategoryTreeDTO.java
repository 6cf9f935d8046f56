/*
 * A category tree node whose child list holds nodes of the same type, so a whole tree is one
 * recursive structure that can nest to any depth.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ProjectCategoryTreeDTO {
    private Long id;
    @ApiModelProperty("父id")
    private Long parentId;
    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("层级，从1开始")
    private Integer level;
    @ApiModelProperty("子分类")
    private List<ProjectCategoryTreeDTO> child;
}
