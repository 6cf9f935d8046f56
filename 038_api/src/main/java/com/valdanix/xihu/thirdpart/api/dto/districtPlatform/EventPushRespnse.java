/*
 * Pairs this system's event id with the event id the platform assigned after an event push.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 推送事件结果
 */
@Data
public class EventPushRespnse {

    @ApiModelProperty("本系统事件id")
    private String innerEventId;
    @ApiModelProperty("平台事件id")
    private String eventId;
}
