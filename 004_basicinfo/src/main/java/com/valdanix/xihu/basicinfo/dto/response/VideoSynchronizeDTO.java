/*
 * Holds a single synchronization time as a LocalDateTime, which has no time zone.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class VideoSynchronizeDTO {

    // 同步时间
    private LocalDateTime synTime;
}
