/*
 * Holds device statistics for a response: station totals, online and offline counts, six per-level
 * counts and a warning count.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class StatisticOnlineDevicesDTO {

    private  Integer totalStations;
    /**
     * Kept as text, so its formatting is set by the code that fills it.
     */
    private  String networkRate;
    private Integer onLineNum;
    private Integer offLineNum;
    private Integer firstLevelNum;
    private Integer secondLevelNum;
    private Integer thirdLevelNum;
    private Integer forthLevelNum;
    private Integer fifthLevelNum;
    private Integer sixthLevelNum;
    private Integer warningNum;
}
