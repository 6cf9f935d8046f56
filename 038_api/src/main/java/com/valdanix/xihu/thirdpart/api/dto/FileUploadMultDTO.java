/*
 * Form body for a multi-file upload: the whole file list travels as one JSON string in file, tied
 * to the business record id.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 多文件上传请求（POST 形式）
 */
@Data
public class FileUploadMultDTO {

    @ApiModelProperty("文件记录列表(json)")
    private String file;
    @ApiModelProperty("业务id")
    private String id;
}
