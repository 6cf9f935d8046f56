/*
 * Water level value for a site code at a timestamp.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class WaterLevelData {

    private LocalDateTime dateTimestamp;

    private String siteCode;

    private Double value;

}
