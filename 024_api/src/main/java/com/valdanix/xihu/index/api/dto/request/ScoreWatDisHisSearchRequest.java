/*
 * Query for historical water diversion scores by station name and statistics time; Lombok
 * generates the accessors.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@ApiModel("引配水得分历史时间搜索")
@Data
public class ScoreWatDisHisSearchRequest extends SearchBase {

    @ApiModelProperty(value = "站点名称")
    private String stationName;

    /**
     * Only the day is chosen, yet a full date-time value is held.
     */
    @ApiModelProperty(value = "统计时间 选到日 格式 yyyy-MM-dd HH:mm:ss")
    private LocalDateTime stcTime;

}
