/*
 * Groups file-service file ids under one owner id and one file type, and serves as the file list
 * of both the project and the progress save requests.
 */
package com.valdanix.xihu.asiangames.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 文件保存：以 fileIds 为准，增加新的、删除不在其中的
 */
@Data
public class FileSaveRequest {
    @ApiModelProperty("项目id / 项目进度id")
    private Long id;

    @ApiModelProperty("文件类型")
    private Integer type;

    @ApiModelProperty("文件服务的文件id")
    private List<String> fileIds;
}
