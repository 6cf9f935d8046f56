/*
 * One patrol location fix: latitude and longitude as Doubles, plus the time it was taken.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 巡查定位点
 */
@Data
public class PatLocationDTO {
    private Double latitude;
    private Double longitude;
    private LocalDateTime locateTime;
}
