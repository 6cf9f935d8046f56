/*
 * Response DTO holding one manhole's score row from a pipe-network water-level scoring run, with
 * its elevations, thresholds and collection time; Lombok @Data generates the getters, setters,
 * equals, hashCode and toString.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class ScorePipeManDetailDTO {

    private Long id;

    /**
     * Groups this row under its parent water-level score record by that record's id.
     */
    @ApiModelProperty("管网液位得分id")
    private Long scorePipeManId;

    @ApiModelProperty("窨井编号")
    private String manCode;

    @ApiModelProperty("路面高程")
    private Double roadElevation;

    @ApiModelProperty("水位高程")
    private Double waterElevation;

    @ApiModelProperty("预警值")
    private Double warnValue;

    @ApiModelProperty("常水位")
    private Double normalLevel;

    @ApiModelProperty("得分")
    private Double score;

    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;
}
