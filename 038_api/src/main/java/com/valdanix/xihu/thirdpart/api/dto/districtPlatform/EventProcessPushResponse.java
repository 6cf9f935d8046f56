/*
 * Pairs this system's event id with the progress id the platform assigned after a progress push.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 推送事件进程结果
 */
@Data
public class EventProcessPushResponse {

    @ApiModelProperty("本系统事件id")
    private String innerEventId;
    @ApiModelProperty("平台进程id")
    private String eventProgressId;
}
