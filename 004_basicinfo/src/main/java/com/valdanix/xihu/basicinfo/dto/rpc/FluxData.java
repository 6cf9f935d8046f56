/*
 * Flow reading for a site code: received time, real-time flux and report-time flux.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class FluxData {

    private LocalDateTime receivedTime;

    private Double realTimeFlux;

    private String siteCode;

    private Double reportTimeFlux;

}
