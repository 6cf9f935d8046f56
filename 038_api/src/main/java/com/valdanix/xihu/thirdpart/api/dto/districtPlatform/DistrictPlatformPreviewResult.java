/*
 * Reply envelope for a stream request; payload carries the preview address as a PreviewURL.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import lombok.Data;

/**
 * 区级平台取流结果
 */
@Data
public class DistrictPlatformPreviewResult {

    private String code;
    private String msg;
    private PreviewURL payload;
}
