package com.valdanix.xihu.basicinfo.dto.response.monitorAra;

import lombok.Data;

/**
 * &#064;description 流量
 */

@Data
public class FluxRealDTO {
    /**
     * 流量计唯一标识
     */
    private Long id;

    /**
     * 流量计编码
     */
    private String siteCode;

    /**
     * 流量计名称
     */
    private String siteName;

    /**
     * 当前水位
     */
    private Double waterLevel;

    /**
     * 实时流速
     */
    private Double flowSpeed;

    /**
     * 实时流量
     */
    private Double realTimeFlux;

    /**
     * 实时温度
     */
    private Double temperature;
    /**
     * 上报时间累计流量
     */
    private Double reportTimeFluxTotal;
    /**
     * 监测站在线状态
     */
    private Integer isOnline;
}
