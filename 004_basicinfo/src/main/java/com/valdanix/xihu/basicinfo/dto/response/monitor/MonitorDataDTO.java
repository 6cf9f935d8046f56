/*
 * Carries one real-time reading for a monitoring site: site id, name and code, water-quality
 * values kept as strings, a timestamp, and water level, flow speed, flux and rain as Double. It
 * has no logic of its own. Lombok generates accessors and toString, and equals and hashCode over
 * these fields only, without calling the superclass's versions.
 */
package com.valdanix.xihu.basicinfo.dto.response.monitor;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 监测点实时数据
 * </p>
 *
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class MonitorDataDTO implements Serializable  {
    /**
     * Fixed serialization version; changing it makes data serialized with the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 实时数据 id
     */
    private Long id;

    /**
     * 监测点 id
     */
    private Long siteId;

    /**
     * 监测点名称
     */
    private String siteName;

    /**
     * 监测点编码
     */
    private String siteCode;

    /**
     * pH
     */
    private String ph;

    /**
     * 浊度
     */
    private String zd;

    /**
     * 温度
     */
    private String Temp;

    /**
     * 电导率
     */
    private String ddl;

    /**
     * 溶解氧
     */
    private String rjy;

    /**
     * COD
     */
    private String cod;

    /**
     * 氨氮
     */
    private String nd;

    /**
     * 总磷
     */
    private String zl;

    /**
     * 时间戳
     */
    private LocalDateTime TimeStamp;

    /**
     * 水位
     */
    private Double waterLevel;

    /**
     * 流速
     */
    private Double flowSpeed;

    /**
     * 实时流量
     */
    private Double realTimeFlux;

    /**
     * 降雨量
     */
    private Double rain;


}
