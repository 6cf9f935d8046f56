/*
 * Maps a SERV_PUMP_DATA row that holds one reading for a pump. It covers phase currents, line
 * voltages, active and reactive power, frequency, run, start and fault signs, the pump, station
 * and data codes, and the reading time. Most electrical values are strings, while reactive power
 * is a Double and frequency an Integer. Callers must parse the other values before doing
 * arithmetic.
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
 * SERV_PUMP_DATA
 */
@Data
@TableName("SERV_PUMP_DATA")
public class PumpData implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    /**
     * Lombok turns this field name into getAPhaseCurrent and setAPhaseCurrent. The column name is
     * given explicitly, so renaming the field would not change the SQL.
     */
    @TableField(value = "A_PHASE_CURRENT")
    private String aPhaseCurrent;

    @TableField(value = "ACTIVE_POWER")
    private String activePower;

    @TableField(value = "B_PHASE_CURRENT")
    private String bPhaseCurrent;

    @TableField(value = "C_PHASE_CURRENT")
    private String cPhaseCurrent;

    @TableField(value = "DATA_CODE")
    private String dataCode;

    @TableField(value = "FAULT_SIGN")
    private String faultSign;

    @TableField(value = "FREQUENCY")
    private Integer frequency;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "PUMP_ID")
    private String pumpId;

    @TableField(value = "REACTIVE_POWER")
    private Double reactivePower;

    @TableField(value = "RUN")
    private String run;

    @TableField(value = "START_SIGN")
    private String startSign;

    @TableField(value = "STATION_CODE")
    private String stationCode;

    @TableField(value = "TIME")
    private LocalDateTime time;

    @TableField(value = "TYPE")
    private Integer type;

    @TableField(value = "UAB_VOLTAGE")
    private String uabVoltage;

    @TableField(value = "UBC_VOLTAGE")
    private String ubcVoltage;

    @TableField(value = "UCA_VOLTAGE")
    private String ucaVoltage;
}
