/*
 * Inventory node detail in which the entity's string icon id and comma-separated pic ids appear
 * instead as file objects, and the node's contacts are attached.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ProjectInventoryDTO {
    private Long id;
    @ApiModelProperty("父id")
    private Long parentId;
    @ApiModelProperty("路径")
    private String path;
    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("图标")
    private ProjectInventoryFileDTO icon;
    @ApiModelProperty("图片")
    private List<ProjectInventoryFileDTO> picList;
    @ApiModelProperty("负责人")
    private List<ProjectInvContactsDTO> contactsDTOS;
}
