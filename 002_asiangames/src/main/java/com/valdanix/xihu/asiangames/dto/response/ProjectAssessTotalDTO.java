/*
 * One row of a breakdown by progress assessment: the assessment code, its display name and how
 * many items carry that assessment.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @ClassName : ProjectAssessTotalDTO
 */
@Data
public class ProjectAssessTotalDTO {

    @ApiModelProperty("进度评价")
    private Integer assess;

    @ApiModelProperty(value = "进度评价名称")
    private String assessName;

    @ApiModelProperty("总数")
    private Integer total;
}
