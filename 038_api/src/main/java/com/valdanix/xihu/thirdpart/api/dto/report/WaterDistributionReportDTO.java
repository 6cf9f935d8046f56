/*
 * Data holder for one water-distribution record tied to gatePumpId; the numbers are boxed Doubles,
 * so any of them may be null.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

@Data
public class WaterDistributionReportDTO {

    private String reportTime;

    private Double frontWaterLevel;

    private Double behindWaterLevel;

    private Double waterDistribution;

    private Double waterDiversion;

    private Double meterReading;

    private String gatePumpId;

    private Double runTime;

    /**
     * Times stay plain strings, so no format is checked here.
     */
    private String pumpStartTime;

    private String pumpStopTime;

    /**
     * Held as text, not a boolean.
     */
    private String isDraining;
}
