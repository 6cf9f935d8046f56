/*
 * Carries one scored event row for the water-quality event detail view: the event's identity,
 * type, code and status, whether it ran overdue, and the points it cost. Lombok @Data supplies the
 * accessors and value equality.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 水质事件明细数据
 *
 */
@Data
public class ScoreWatQuaEvtDetailDTO {
     @ApiModelProperty(value = "主键")
     private Long  id;

     @ApiModelProperty(value = "事件id")
     private Long  eventId;

     @ApiModelProperty(value = "事件name")
     private String eventName;

     @ApiModelProperty(value = "水质事件得分id")
     private Long  scoreWatQuaEventId;

     @ApiModelProperty(value = "事件类型 小类")
     private Long eventType;

     @ApiModelProperty(value = "事件类型名称")
     private String eventTypeName;

     /**
      * The overdue flag is an Integer rather than a boolean, so callers compare numbers and must
      * allow for null.
      */
     @ApiModelProperty(value = "是否超时")
     private Integer  isOverdue;

     @ApiModelProperty(value = "事件扣分")
     private Double  eventMinusScore;

     /**
      * Lombok derives the accessors from this field name exactly as spelled, giving
      * getEvnetTimelyRateMinusScore.
      */
     @ApiModelProperty(value = "事件及时率扣分")
     private Double  evnetTimelyRateMinusScore;

     @ApiModelProperty(value = "事件状态(中文)")
     private String  eventStatus;

     @ApiModelProperty(value = "采集时间")
     private LocalDateTime stcTime;

     @ApiModelProperty(value = "事件编码")
     private String code;

}
