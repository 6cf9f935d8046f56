/*
 * Water level reading keyed by device imei: the raw level as text plus a converted Double.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class ManHoleData {

    private LocalDateTime eventTime;

    private String waterLevel;

    private Double convertedLevel;

    private String imei;

}
