/*
 * One point on a task's patrol track: latitude, longitude and location time, the same shape as
 * PatLocationDTO.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;
import lombok.Data;

/**
 * 巡查轨迹点
 */
@Data
public class TaskPatrolLocationDTO {
    private Double latitude;
    private Double longitude;
    private LocalDateTime locateTime;
}
