/*
 * Holds one event as a flat set of string fields. Lombok @Data generates accessors, equals,
 * hashCode and toString, so every field is settable and none is checked here.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import lombok.Data;

@Data
public class EventPushRequest {
  private String innerEventId;
  private String areaCode;
  private String origin;
  private String scence;
  private String title;
  private String content;
  /**
   * Time, coordinate and duration are plain strings, so no format is parsed or enforced by this
   * class.
   */
  private String eventTime;
  private String eventCoordinate;
  private String eventType;
  private String eventUrl;
  private String eventStatus;
  private String eventCreator;
  private String eventCreatorTel;
  private String eventPlaceName;
  private String eventDuration;
  private String eventCategory;
  private String eventLevel;
  private String eventOriginWay;
  private String eventDeptId;
  private String eventCallName;
  private String eventCallPhone;
  private String eventCalledName;
  private String eventCalledPhone;
  private String eventDesc;
}
