/*
 * Holds the stream address of one district platform video, nested as the data of its query reply.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 区级平台单个视频取流地址
 */
@Data
public class DistrictPlatformVideoUrlInfo {

    @ApiModelProperty("取流地址")
    private String url;
}
