/*
 * Carries pipe-maintenance score figures for responses: road total, inspected roads split into
 * compliant and non-compliant counts, last month's score, total score and a trend coded -1, 0 or
 * 1, which the Integer type does not restrict.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 得分管道养护 DTO
 */
@Data
public class ScorePipeCuringDTO {
   private Long id;
   /**
    * 道路总数
    */
   @ApiModelProperty("道路总数")
   private Long roadTotal;
   /**
    * 符合已巡查
    */
   @ApiModelProperty("符合已巡查")
   private Long fitTotal;

   /**
    * 不符合已巡查
    */
   @ApiModelProperty("不符合已巡查")
   private Long unfitTotal;
   /**
    * 上月考核得分
    */
   @ApiModelProperty("上月考核得分")
   private Double lastMonthScore;

   /**
    * 总得分
    */
   @ApiModelProperty("总得分")
   private Double scoreTotal;
   /**
    * 采集时间
    */
   @ApiModelProperty("采集时间")
   private LocalDateTime stcTime;
   /**
    * 得分趋势
    */
   @ApiModelProperty("得分趋势 -1下降 0不变 1上升")
   private Integer scoreTrend;
}
