/*
 * Response data holder for a monitoring score summary, with Lombok's @Data generating accessors
 * and Swagger documenting each field.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class ScorePipeManDTO  {

    private Long id;

    @ApiModelProperty("监测时间")
    private LocalDateTime monitorTime;

    @ApiModelProperty("监测总数")
    private Long monitorTotal;

    @ApiModelProperty("常水位")
    private Double normalLevel;

    @ApiModelProperty("总分")
    private Double scoreTotal;

    /**
     * This is boxed, so it stays null until a caller sets one of the three described values.
     */
    @ApiModelProperty("得分趋势 -1下降 0不变 1上升")
    private Integer scoreTrend;

}
