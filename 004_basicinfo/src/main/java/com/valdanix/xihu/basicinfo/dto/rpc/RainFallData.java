/*
 * Rainfall value for a site, identified by code and name, at a timestamp.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class RainFallData {

    private Double value;

    private LocalDateTime dateTimestamp;

    private String siteCode;

    private String siteName;

}
