/*
 * Response data holder for a road check record, with Swagger reading the field descriptions for
 * the API docs and Lombok's @Data generating accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class ScorePipeCuringDetailDTO {

    private Long id;

    @ApiModelProperty("道路id")
    private Long roadId;

    @ApiModelProperty("道路名称")
    private String roadName;

    @ApiModelProperty("检测时间")
    private LocalDateTime monitorTime;

    /**
     * This is a boxed Integer rather than a boolean, so it stays null until set, and 0 and 1 are
     * its only described values.
     */
    @ApiModelProperty("是否符合要求：0否 1是")
    private Integer isRequirement;

    @ApiModelProperty("上月考核得分")
    private Double lastMonthScore;

    @ApiModelProperty("管网养护")
    private Long pipeCuringId;

}
