/*
 * Holds a preview stream address, read as the payload of a preview reply.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 监控点预览取流地址
 */
@Data
public class PreviewURL {

    @ApiModelProperty("取流地址")
    private String url;
}
