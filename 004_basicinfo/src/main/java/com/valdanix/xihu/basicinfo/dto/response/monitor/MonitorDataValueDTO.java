/*
 * One time point with its value kept as a String, not a number.
 */
package com.valdanix.xihu.basicinfo.dto.response.monitor;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class MonitorDataValueDTO {

    private LocalDateTime time;

    private String value;

}
