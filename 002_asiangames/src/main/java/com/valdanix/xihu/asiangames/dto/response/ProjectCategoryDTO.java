/*
 * A flat category row holding its parent id and the number of projects in that category.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ProjectCategoryDTO {
    private Long id;
    @ApiModelProperty("父id")
    private Long parentId;
    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("项目数")
    private Integer projectCount;
}
