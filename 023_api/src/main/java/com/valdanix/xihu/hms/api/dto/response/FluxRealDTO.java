/*
 * Holds one flux reading for a site, keyed by site code, with Lombok @Data generating accessors,
 * equals, hashCode and toString.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class FluxRealDTO {

    private Long id;
    private String siteCode;
    private Double waterLevel;
    private Double flowSpeed;
    private Double realTimeFlux;
    private Double temperature;
    private Double reportTimeFlux;
    private Double reportTimeFluxTotal;
    private LocalDateTime time;
}
