/*
 * Filters for listing water quality event details by event type, name, overtime flag and state
 * name.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ScoreWatQuaEvtDetailReq extends SearchBase {

    @ApiModelProperty(value = "事件类型")
    private Integer eventType;

    @ApiModelProperty(value = "事件名称")
    private String eventName;

    @ApiModelProperty(value = "是否超时")
    private Integer isOvertime;

    /**
     * Holds the state as Chinese text, such as pending or in progress, rather than as a numeric
     * code.
     */
    @ApiModelProperty(value = "事件状态 中文维护 @values 待处置，处置中")
    private String eventStateName;

}
