/*
 * Summary of one inventory node: its icon file, its contacts, the number of child inventories, the
 * project total, and totals grouped by progress assessment, each held in a ProjectAssessTotalDTO
 * entry.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ProjectInventoryCockpitDTO {
    private Long id;
    @ApiModelProperty("父id")
    private Long parentId;
    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("子清单数")
    private Integer childInventoryCount;
    @ApiModelProperty("图标")
    private ProjectInventoryFileDTO icon;
    @ApiModelProperty("负责人")
    private List<ProjectInvContactsDTO> contactsDTOS;
    @ApiModelProperty("项目总数")
    private Integer total;
    @ApiModelProperty("进度评价总数")
    private List<ProjectAssessTotalDTO> assessTotalDTOS;
}
