/*
 * Query for one camera's playback stream over a time window, with its fixed path supplied by
 * getRequestUrl. Protocol defaults to hls and transmode to 1, so the test, which sends only the
 * camera and both times, gets those values. beginTime and endTime stay plain strings and are not
 * checked here.
 */
package com.valdanix.xihu.hikvideo.dto.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 获取监控点回放取流URL
 */
@Data
public class PlaybackRequest extends HikRequest {

    private static final String PLAYBACK_URL = "/api/video/v1/cameras/playbackURLs";

    @ApiModelProperty("监控点编号")
    private String cameraIndexCode;

    @ApiModelProperty("开始时间，ISO8601格式")
    private String beginTime;

    @ApiModelProperty("结束时间，ISO8601格式")
    private String endTime;

    @ApiModelProperty("取流协议，如 hls、rtsp、rtmp")
    private String protocol = "hls";

    @ApiModelProperty("传输协议，0:UDP 1:TCP")
    private Integer transmode = 1;

    @ApiModelProperty("扩展内容")
    private String expand;

    @Override
    public String getRequestUrl() {
        return PLAYBACK_URL;
    }
}
