/*
 * Maps one row of SERV_STA_SLUICE_GATE_DATA, a timestamped reading for a sluice gate. It holds the
 * open, close, up, down, remote and error signals, the open degree, and water levels on both
 * sides. Rows are tied to gate and station by code strings rather than by numeric IDs.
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
 * SERV_STA_SLUICE_GATE_DATA
 */
@Data
@TableName("SERV_STA_SLUICE_GATE_DATA")
public class StaSluiceGateData implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ALL_CLOSE_SIGNAL")
    private String allCloseSignal;

    @TableField(value = "ALL_OPEN_SIGNAL")
    private String allOpenSignal;

    @TableField(value = "COLLECT_TIME")
    private LocalDateTime collectTime;

    @TableField(value = "DOWN_SIGNAL")
    private String downSignal;

    @TableField(value = "ERROR_SIGNAL")
    private String errorSignal;

    /**
     * The inland water level is a Double but the outland level is text, so comparing the two sides
     * needs the outland value parsed first.
     */
    @TableField(value = "INLAND_WATER_LEVEL")
    private Double inlandWaterLevel;

    @TableField(value = "OPEN_DEGREE")
    private String openDegree;

    @TableField(value = "OUTLAND_WATER_LEVEL")
    private String outlandWaterLevel;

    @TableField(value = "REMOTE_SIGNAL")
    private String remoteSignal;

    @TableField(value = "SLUICE_GATE_CODE")
    private String sluiceGateCode;

    @TableField(value = "STATION_CODE")
    private String stationCode;

    @TableField(value = "UP_SIGNAL")
    private String upSignal;
}
