/*
 * Pairs an event id with a new status string, with accessors generated by Lombok @Data.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import lombok.Data;

@Data
public class EventStateUpdateRequest {
  private String innerEventId;
  private String status;
}
