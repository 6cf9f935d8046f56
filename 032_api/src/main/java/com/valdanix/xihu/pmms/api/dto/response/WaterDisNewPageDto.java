/*
 * A flat row of fields with getters, setters, equals, hashCode and toString generated by Lombok's
 * @Data.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class WaterDisNewPageDto {
    /**
     * Every field is a boxed type, so any value left unset stays null rather than zero or false.
     */
    private Long id;
    private Long sluicePumpId;
    private Integer sluicePumpType;
    private Integer stationType;
    private String stationName;
    private LocalDateTime copyTime;
    private Double upper;
    private Double lower;
    private Double waterDisNum;
    private Double eleNum;
    private LocalDateTime startTime;
    private LocalDateTime stopTime;
    private Integer status;
    private Long stationId;
    private Double runningTime;
    private LocalDateTime submitTime;
    private Long submitUserId;
    private String submitUserName;
    private Long taskId;
}
