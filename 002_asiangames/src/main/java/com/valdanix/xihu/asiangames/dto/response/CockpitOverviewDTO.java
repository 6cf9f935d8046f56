/*
 * Summary figures for a cockpit view: a countdown, a total, counts per assessment and a progress
 * rate, held in a Lombok @Data bean.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @ClassName : CockpitOverviewDTO
 */
@Data
public class CockpitOverviewDTO {

    @ApiModelProperty("倒计时")
    private Integer countdown;

    @ApiModelProperty("总数")
    private Integer total;

    @ApiModelProperty("进度评价总数")
    private List<ProjectAssessTotalDTO> assessTotalDTOS;

    /**
     * The percentage is an Integer, so it holds only whole numbers.
     */
    @ApiModelProperty("进度百分比")
    private Integer progressRate;
}
