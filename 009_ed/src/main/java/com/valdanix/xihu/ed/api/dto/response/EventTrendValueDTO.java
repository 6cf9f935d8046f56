/*
 * One point of an event trend: a text time label and its event count.
 */
package com.valdanix.xihu.ed.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class EventTrendValueDTO {

    @ApiModelProperty("时间点")
    private String time;

    @ApiModelProperty("事件数")
    private Long value;
}
