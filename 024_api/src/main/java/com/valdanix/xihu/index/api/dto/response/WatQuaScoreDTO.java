/*
 * Wraps the overall water quality score and its list of per-river scores in one response object.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 类说明：得分封装类
 */

@Data
public class WatQuaScoreDTO {
    @ApiModelProperty(value = "水质得分")
    private ScoreWatQuaDTO scoreWatQuaDTO;

    @ApiModelProperty(value="河道水质得分列表")
    private List<ScoreRivWatQuaDTO> scoreRivWatQuaDTO;
}
