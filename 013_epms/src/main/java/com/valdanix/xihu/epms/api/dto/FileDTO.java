package com.valdanix.xihu.epms.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * A file record of the file service, with its full download url.
 */
@Data
public class FileDTO {
    @ApiModelProperty("文件id")
    private String id;

    @ApiModelProperty("fid")
    private String fid;

    @ApiModelProperty("文件名")
    private String fileName;

    @ApiModelProperty("文件大小")
    private Long fileSize;

    @ApiModelProperty("后缀")
    private String suffix;

    @ApiModelProperty("完整路径")
    private String fullUrl;
}
