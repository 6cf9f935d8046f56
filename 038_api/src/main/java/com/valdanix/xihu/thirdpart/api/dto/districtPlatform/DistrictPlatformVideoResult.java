/*
 * Reply envelope of the video catalog query; data lists the catalog entries, and code and msg give
 * status.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import lombok.Data;

import java.util.List;

/**
 * 区级平台视频目录查询结果
 */
@Data
public class DistrictPlatformVideoResult {

    private String code;
    private String msg;
    private List<DistrictPlatformVideoListDTO> data;
}
