/*
 * Pairs this system's event id with the status string reported after pushing a state change.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 推送事件状态结果
 */
@Data
public class EventStateUpdateResponse {

    @ApiModelProperty("本系统事件id")
    private String innerEventId;
    @ApiModelProperty("状态")
    private String status;
}
