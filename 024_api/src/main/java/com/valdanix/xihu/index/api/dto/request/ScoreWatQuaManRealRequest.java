/*
 * Request for real-time manual water quality scores of a river, filtered by whether points were
 * scored.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("人工水质积分实时数据请求")
@Data
public class ScoreWatQuaManRealRequest {

    @ApiModelProperty(value = "河道id")
    private Long riverId;

    /**
     * Value 0 covers both zero scores and entries not counted toward scoring.
     */
    @ApiModelProperty(value = "是否得分 1.得分 0.不得分(包括0分和未计算入得分的)")
    private Integer isScore;

}
