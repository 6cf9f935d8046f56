/*
 * A check project of the centre, with its id, its content and its score as a Double, described for
 * Swagger.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 中心检查项目
 */
@Data
public class CenInpProDTO {
    @ApiModelProperty("项目id")
    private Long id;
    @ApiModelProperty("项目内容")
    private String content;
    @ApiModelProperty("分值")
    private Double score;
}
