/*
 * List filter that holds only a start and an end LocalDateTime.
 */
package com.valdanix.xihu.basicinfo.dto.request.workArrange;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class WorkArrangementListRequest {

    private LocalDateTime startTime;

    private LocalDateTime endTime;

}
