package com.valdanix.xihu.basicinfo.dto.rpc;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 流量查询响应DTO
 * 返回基础数据和趋势标识
 */
@Data
public class FluxDataResponseDTO implements Serializable {

    /**
     * 流量数据编号
     */
    private Long id;

    /**
     * 站点编号
     */
    private String siteCode;

    /**
     * 水位
     */
    private Double waterLevel;

    /**
     * 流速
     */
    private Double flowSpeed;

    /**
     * 瞬时流量
     */
    private Double realTimeFlux;

    /**
     * 累计流量
     */
    private Double reportTimeFlux;

    /**
     * 温度
     */
    private Double temperature;

    /**
     * 接入时间
     */
    private LocalDateTime receivedTime;

    /**
     * 累计流量趋势标识
     */
    private Integer totalFlowTrend;

    /**
     * 瞬时流量趋势标识
     */
    private Integer instantFlowTrend;
}
