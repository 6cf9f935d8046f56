/*
 * Maps one row of BASIC_STA_PUMP_HYD_BLD, one hydraulic building at a pump station (STATION_ID).
 * It records elevations, room sizes, gate, hoist and flap door details, emergency power supply,
 * manufacturer and main function. CREATE_TIME is the only field marked for automatic fill, and
 * only on insert.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_STA_PUMP_HYD_BLD
 */
@Data
@TableName("BASIC_STA_PUMP_HYD_BLD")
public class StaPumpHydBld implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "BLD_NAME")
    private String bldName;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Elevations are stored as text rather than numbers, so range checks or ordering need the
     * values parsed first.
     */
    @TableField(value = "EFF_POOL_FLO_ELE")
    private String effPoolFloEle;

    @TableField(value = "EFF_POOL_TOP_ELE")
    private String effPoolTopEle;

    @TableField(value = "FLOOR_ELEVATION")
    private String floorElevation;

    /**
     * A single text column for the building's pictures, whose content format is set by whoever
     * writes it.
     */
    @TableField(value = "HY_BID_PICS")
    private String hyBidPics;

    @TableField(value = "INL_POOL_FLO_ELE")
    private String inlPoolFloEle;

    /**
     * An integer code paired with MAIN_FUNCTION_NAME at the end of the class; MANUFACTURER pairs
     * with MANUFACTURER_NAME the same way. The caller must set both columns of each pair, since
     * nothing here derives one from the other.
     */
    @TableField(value = "MAIN_FUNCTION")
    private Integer mainFunction;

    @TableField(value = "MANUFACTURER")
    private String manufacturer;

    @TableField(value = "MATCHING_GATE_NUM")
    private Integer matchingGateNum;

    @TableField(value = "STATION_ID")
    private Long stationId;

    @TableField(value = "TOP_ELEVATION")
    private String topElevation;

    @TableField(value = "ROOM_SIZE")
    private String roomSize;

    @TableField(value = "PUMP_ROOM_SIZE")
    private String pumpRoomSize;

    @TableField(value = "RUNNING_FORM")
    private String runningForm;

    @TableField(value = "GATE_MATERIAL")
    private String gateMaterial;

    @TableField(value = "OVER_GATE_FLOW")
    private String overGateFlow;

    @TableField(value = "HOIST_MODEL")
    private String hoistModel;

    @TableField(value = "GATE_SIZE")
    private String gateSize;

    @TableField(value = "EME_POWER_SUPPLY")
    private String emePowerSupply;

    @TableField(value = "FLAP_DOOR_MODEL")
    private String flapDoorModel;

    @TableField(value = "FLAP_DOOR_NUM")
    private Integer flapDoorNum;

    @TableField(value = "MAIN_FUNCTION_NAME")
    private String mainFunctionName;

    @TableField(value = "MANUFACTURER_NAME")
    private String manufacturerName;
}
