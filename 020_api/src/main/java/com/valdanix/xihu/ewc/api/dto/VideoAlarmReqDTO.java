/*
 * Lombok bean of alarm fields; the snake_case names yield accessors such as getEvent_id and
 * setCamera_id.
 */
package com.valdanix.xihu.ewc.api.dto;

import lombok.Data;

@Data
public class VideoAlarmReqDTO {
    private String event_id;
    private String camera_id;
    private String timestamp;
    private Integer kind;
    private String picture;
    private String pictures;
    private String carnum;
    private String finish;


}
