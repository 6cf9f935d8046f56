/*
 * MyBatis-Plus entity for SERV_FLUX_DATA, with one row per flow reading received from a site. With
 * IdType.INPUT and the KeySequence, the id is taken from SERV_FLUX_DATA_ID_SEQ by the configured
 * MyBatis-Plus key generator before insert, or else the caller must set it.
 */
package com.valdanix.xihu.hms.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * 流量实时数据
 */
@Data
@TableName("SERV_FLUX_DATA")
@KeySequence("SERV_FLUX_DATA_ID_SEQ")
public class FluxData implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    /**
     * Readings are tied to stations only through this code, which matches
     * HydrologyStation.monitorDeviceCode.
     */
    @ApiModelProperty("站点编码")
    @TableField("SITE_CODE")
    private String siteCode;

    @ApiModelProperty("瞬时流量")
    @TableField("REAL_TIME_FLUX")
    private Double realTimeFlux;

    @ApiModelProperty("时段流量")
    @TableField("REPORT_TIME_FLUX")
    private Double reportTimeFlux;

    @ApiModelProperty("流速")
    @TableField("FLOW_SPEED")
    private Double flowSpeed;

    @ApiModelProperty("水位")
    @TableField("WATER_LEVEL")
    private Double waterLevel;

    @ApiModelProperty("水温")
    @TableField("TEMPERATURE")
    private Double temperature;

    /**
     * LocalDateTime has no zone, so times are stored as local clock values.
     */
    @ApiModelProperty("接收时间")
    @TableField("RECEIVED_TIME")
    private LocalDateTime receivedTime;
}
