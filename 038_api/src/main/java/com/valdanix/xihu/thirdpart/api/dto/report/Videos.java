/*
 * Video file reference on the city platform file server, located by id, name and directory.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 市平台文件服务器上的文件
 */
@Data
public class Videos {

    @ApiModelProperty("文件id")
    private String id;
    @ApiModelProperty("文件名")
    private String name;
    @ApiModelProperty("文件目录")
    private String dir;
}
