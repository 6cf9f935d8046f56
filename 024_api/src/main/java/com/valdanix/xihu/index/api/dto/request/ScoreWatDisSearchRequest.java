/*
 * Query for real-time water diversion scores, narrowed by station name alone; Lombok's @Data
 * supplies accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("引配水得分实时搜索")
@Data
public class ScoreWatDisSearchRequest extends SearchBase {

    @ApiModelProperty(value = "站点名称")
    private String stationName;

}
