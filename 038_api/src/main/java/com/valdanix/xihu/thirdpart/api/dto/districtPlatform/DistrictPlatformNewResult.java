/*
 * Reply envelope for the district platform video calls. The nested Payload holds one page of the
 * device list, with total giving the overall count and data the devices on that page.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import lombok.Data;

import java.util.List;

/**
 * 区级平台视频接口(设备列表、云台控制)返回：code "200" 为成功
 */
@Data
public class DistrictPlatformNewResult {

    private String code;
    private String msg;
    private Payload payload;

    /**
     * 设备列表的一页
     */
    @Data
    public static class Payload {
        private Integer total;
        private List<DistrictPlatformVideoListNewDTO> data;
    }
}
