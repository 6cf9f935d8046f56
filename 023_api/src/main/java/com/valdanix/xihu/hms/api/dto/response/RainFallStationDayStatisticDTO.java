/*
 * Five nullable Double values for 1, 3, 6, 12 and 24 hour windows, with Lombok accessors.
 */
package com.valdanix.xihu.hms.api.dto.response;

import lombok.Data;

@Data
public class RainFallStationDayStatisticDTO {

    private Double hour1;

    private Double hour3;

    private Double hour6;

    private Double hour12;

    private Double hour24;

}
