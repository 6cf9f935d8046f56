/*
 * Carries a work start and end date-time, with Lombok-generated accessors, equals and toString.
 */
package com.valdanix.xihu.basicinfo.dto.request.workArrange;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @className: WorkArrangeDeleteDTO
 *
 */
@Data
public class WorkArrangeDeleteDTO {


    private LocalDateTime workStartTime;

    private LocalDateTime workEndTime;

}
