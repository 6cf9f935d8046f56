/*
 * Maps SERV_FLUX_DATA readings: a siteCode, the receivedTime, and Double values for flow speed,
 * real-time and reported flux, temperature and water level.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * SERV_FLUX_DATA
 */
@Data
@TableName("SERV_FLUX_DATA")
public class FluxData implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * These are boxed Doubles, so a missing reading arrives as null rather than 0.0; check for
     * null before unboxing or summing.
     */
    @TableField(value = "FLOW_SPEED")
    private Double flowSpeed;

    @TableField(value = "REAL_TIME_FLUX")
    private Double realTimeFlux;

    /**
     * Unlike the updateTime fields of other entities, this has no automatic fill, so the writer
     * sets it.
     */
    @TableField(value = "RECEIVED_TIME")
    private LocalDateTime receivedTime;

    @TableField(value = "REPORT_TIME_FLUX")
    private Double reportTimeFlux;

    @TableField(value = "SITE_CODE")
    private String siteCode;

    @TableField(value = "TEMPERATURE")
    private Double temperature;

    @TableField(value = "WATER_LEVEL")
    private Double waterLevel;
}
