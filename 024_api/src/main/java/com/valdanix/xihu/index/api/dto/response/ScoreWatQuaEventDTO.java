/*
 * Carries one water-quality event scoring record to API callers: event counts by severity, two
 * component scores with their shares, a total score and the collection time. Lombok @Data
 * generates getters, setters, equals, hashCode and toString, and Swagger labels each field in the
 * API docs.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 水质事件数据
 *
 */
@Data
public class ScoreWatQuaEventDTO {
     @ApiModelProperty(value = "主键")
     private Long  id;

     @ApiModelProperty(value = "事件总数")
     private Long  eventNumTotal;

     @ApiModelProperty(value = "紧急事件数量")
     private Long  eventNumLarge;

     @ApiModelProperty(value = "一般事件数量")
     private Long  eventNumCommon;

     /**
      * Every numeric field is a wrapper type, so a value that was never set stays null rather than
      * zero.
      */
     @ApiModelProperty(value = "事件得分")
     private Double  eventScore;

     @ApiModelProperty(value = "事件得分占比")
     private Double  eventScorePer;

     @ApiModelProperty(value = "事件及时率得分")
     private Double  eventTimelyRateScore;

     @ApiModelProperty(value = "事件及时率得分占比")
     private Double  eventTimelyRateScorePer;

     @ApiModelProperty(value = "总得分")
     private Double  scoreTotal;

     @ApiModelProperty(value = "采集时间")
     private LocalDateTime stcTime;
}
