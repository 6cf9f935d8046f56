/*
 * One attachment in a project detail response, with the same fields as ProjectProgressFileDTO;
 * fileId is a Long here, unlike the String fileId on AsianProjectFile.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AsianProjectFileDTO {
    @ApiModelProperty("文件记录id")
    private Long id;
    @ApiModelProperty("fid")
    private String fid;
    @ApiModelProperty("文件名")
    private String fileName;
    @ApiModelProperty("文件大小")
    private Long fileSize;
    @ApiModelProperty("完整路径")
    private String fullUrl;
    @ApiModelProperty("文件类型")
    private Integer type;
    @ApiModelProperty("项目文件关联id")
    private Long fileId;
}
