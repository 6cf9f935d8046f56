/*
 * Copy request with a String workTime, a LocalDateTime start and end, and a createId.
 */
package com.valdanix.xihu.basicinfo.dto.request.workArrange;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class WorkArrangementCopyRequest {

    private String workTime;

    private LocalDateTime startTime;

    private LocalDateTime endTime;

    private Long createId;

}
