/*
 * Pan-tilt-zoom command for one camera, with its fixed path supplied by getRequestUrl. action,
 * command and speed have no defaults, and the test expects code 400 when command and speed are
 * left out.
 */
package com.valdanix.xihu.hikvideo.dto.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 根据监控点编号进行云台操作
 */
@Data
public class PtzControlRequest extends HikRequest {

    private static final String PTZ_CONTROL_URL = "/api/video/v1/ptzs/controlling";

    @ApiModelProperty("监控点编号")
    private String cameraIndexCode;

    @ApiModelProperty("0:开始 1:停止")
    private Integer action;

    @ApiModelProperty("云台命令，如 LEFT、RIGHT、UP、DOWN、ZOOM_IN、ZOOM_OUT")
    private String command;

    @ApiModelProperty("云台速度，1-100")
    private Integer speed;

    @Override
    public String getRequestUrl() {
        return PTZ_CONTROL_URL;
    }
}
