/*
 * Reply envelope of a single-video query; data holds that video's stream address.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import lombok.Data;

/**
 * 区级平台单个视频查询结果
 */
@Data
public class DistrictPlatformVideoUrlResult {

    private String code;
    private String msg;
    private DistrictPlatformVideoUrlInfo data;
}
