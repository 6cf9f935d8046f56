/*
 * Input for creating or updating an inventory node together with its contacts; only name is
 * validated.
 */
package com.valdanix.xihu.asiangames.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;

@Data
public class ProjectInventorySaveReq {
    @ApiModelProperty("主键，为空时新增")
    private Long id;
    @ApiModelProperty("父id，一级为0")
    private Long parentId;
    /**
     * path arrives as a caller-built string and nothing here checks it against parentId.
     */
    @ApiModelProperty("路径 /祖先id/.../父id/")
    private String path;
    @ApiModelProperty("名称")
    @NotEmpty(message = "名称不能为空！")
    private String name;
    @ApiModelProperty("图标文件id")
    private String icon;
    /**
     * pic packs several file ids into one string, while icon holds a single id, matching the
     * entity columns.
     */
    @ApiModelProperty("图片文件id，逗号分隔")
    private String pic;
    /**
     * Contact entries carry no validation of their own.
     */
    @ApiModelProperty("负责人")
    private List<ProjectInvContactsSaveReq> contactsList;
}
