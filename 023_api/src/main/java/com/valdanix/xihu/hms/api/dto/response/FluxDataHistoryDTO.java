/*
 * Carries one stored reading from a flow monitoring site, naming the site by name and code.
 * Measurements are boxed Double values, so a missing reading stays null, and the receive time is a
 * LocalDateTime with no zone or offset.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class FluxDataHistoryDTO {

    private Long id;

    /**
     * 站点名称
     */
    private String siteName;

    /**
     * 站点编码
     */
    private String siteCode;

    /**
     * 水位
     */
    private Double waterLevel;

    /**
     * 流速 单位m/s
     */
    private Double flowSpeed;

    /**
     * 实时流量
     */
    private Double realTimeFlux;

    /**
     * 报表流量
     */
    private Double reportTimeFlux;

    /**
     * 温度
     */
    private Double temperature;

    /**
     * 接收时间
     */
    private LocalDateTime receivedTime;

}
