/*
 * One reading: a String value with its LocalDateTime timestamp.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class AutoMonitorStationFactorValueCotentDTO {

    private String value;

    private LocalDateTime time;

}
