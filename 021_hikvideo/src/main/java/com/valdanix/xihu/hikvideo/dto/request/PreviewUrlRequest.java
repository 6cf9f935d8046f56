/*
 * Query for one camera's live stream URL, with its fixed path supplied by getRequestUrl. The
 * defaults are stream type 0, hls and transmode 1, so the test's first preview call, which sends
 * only the camera, expects an m3u8 link with streamType=0.
 */
package com.valdanix.xihu.hikvideo.dto.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 获取监控点预览取流URL
 */
@Data
public class PreviewUrlRequest extends HikRequest {

    private static final String PREVIEW_URL = "/api/video/v1/cameras/previewURLs";

    @ApiModelProperty("监控点编号")
    private String cameraIndexCode;

    @ApiModelProperty("码流类型，0:主码流 1:子码流")
    private Integer streamType = 0;

    @ApiModelProperty("取流协议，如 hls、rtsp、rtmp")
    private String protocol = "hls";

    @ApiModelProperty("传输协议，0:UDP 1:TCP")
    private Integer transmode = 1;

    @ApiModelProperty("扩展内容")
    private String expand;

    @Override
    public String getRequestUrl() {
        return PREVIEW_URL;
    }
}
