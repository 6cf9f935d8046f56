/*
 * Request for manual water quality scores by month, river and scoring flag; unlike the real-time
 * request it adds a time.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@ApiModel("人工水质积分搜索请求")
@Data
public class ScoreWatQuaManSearchRequest {

    /**
     * Only the month is meaningful, though a full LocalDateTime is carried.
     */
    @ApiModelProperty(value = "日期 ，精确到月份 例如：2019年1月 2019-01-00 00:00:00")
    private LocalDateTime time;

    @ApiModelProperty(value = "河道id")
    private Long riverId;

    @ApiModelProperty(value = "是否得分 1.得分 0.不得分(包括0分和未计算入得分的)")
    private Integer isScore;

}
