/*
 * Maps one row of BASIC_STA_PUMP_ENGINEERING, the engineering profile of a pump station keyed by
 * STATION_ID. It holds construction and commissioning dates, lifts, water levels, areas, yes/no
 * flags, the responsible organization and contact, and a reference station. Several coded values
 * are stored next to a display name in a second column, and this class keeps no link between the
 * two.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_STA_PUMP_ENGINEERING
 */
@Data
@TableName("BASIC_STA_PUMP_ENGINEERING")
public class StaPumpEngineering implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * The dates use two types: CON_TIME, START_UP_TIME, COMPLETION_TIME and FINISH_TIME are
     * LocalDateTime with a time of day, while ENABLE_TIME is a LocalDate with no time part.
     */
    @TableField(value = "CON_TIME")
    private LocalDateTime conTime;

    /**
     * Lift, capacity and flow figures are text, so comparing or sorting them numerically needs
     * parsing. The water levels and areas below are Double instead.
     */
    @TableField(value = "DESIGN_LIFT")
    private String designLift;

    @TableField(value = "DIVERSION_WAT_LEV")
    private Double diversionWatLev;

    @TableField(value = "DRAIN_WATER_LEVEL")
    private Double drainWaterLevel;

    @TableField(value = "ENABLE_TIME")
    private LocalDate enableTime;

    @TableField(value = "FLOOD_CONTROL_STAN")
    private String floodControlStan;

    /**
     * The IS_* columns are boxed Integer flags. Their coding is not defined here, and a missing
     * value reads as null.
     */
    @TableField(value = "IS_INNER_MONITOR")
    private Integer isInnerMonitor;

    @TableField(value = "IS_MANAGE_HOUSE")
    private Integer isManageHouse;

    @TableField(value = "LIFT_MAX")
    private String liftMax;

    @TableField(value = "LIFT_MIN")
    private String liftMin;

    @TableField(value = "MAC_CAPACITY_TOT")
    private String macCapacityTot;

    @TableField(value = "MANAGE_HOUSE_AREA")
    private Double manageHouseArea;

    @TableField(value = "PLANNING_FLOW_TOT")
    private String planningFlowTot;

    @TableField(value = "PUMP_LAYOUT_FORM")
    private String pumpLayoutForm;

    @TableField(value = "STATION_ID")
    private Long stationId;

    @TableField(value = "AREA_COVERED")
    private Double areaCovered;

    @TableField(value = "GREENING_AREA")
    private Double greeningArea;

    @TableField(value = "WORKING_BRIDGE_SIZE")
    private Double workingBridgeSize;

    @TableField(value = "WALL_STRUCTURE")
    private String wallStructure;

    @TableField(value = "IS_LIG_ARRESTER")
    private Integer isLigArrester;

    @TableField(value = "IS_FLOW_SYS")
    private Integer isFlowSys;

    @TableField(value = "START_UP_TIME")
    private LocalDateTime startUpTime;

    @TableField(value = "COMPLETION_TIME")
    private LocalDateTime completionTime;

    @TableField(value = "FINISH_TIME")
    private LocalDateTime finishTime;

    /**
     * CON_ORG and ORG_STAFF_ID are IDs whose display names sit in CON_ORG_NAME and ORG_STAFF_NAME,
     * and nothing in this class refreshes those copies when the referenced record changes.
     */
    @TableField(value = "CON_ORG")
    private Long conOrg;

    @TableField(value = "ORG_STAFF_ID")
    private Long orgStaffId;

    @TableField(value = "IS_POWER_IND")
    private Integer isPowerInd;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "ENGINEERING_LEVEL")
    private Integer engineeringLevel;

    @TableField(value = "ENGINEERING_TASK")
    private String engineeringTask;

    @TableField(value = "WARNING_LEVEL")
    private Double warningLevel;

    @TableField(value = "CRISIS_LEVEL")
    private Double crisisLevel;

    /**
     * The reference station is stored as ID, name and code in three columns, so all three must be
     * written together to stay consistent.
     */
    @TableField(value = "REF_STA_ID")
    private Long refStaId;

    @TableField(value = "REF_STA_NAME")
    private String refStaName;

    @TableField(value = "REF_STA_CODE")
    private String refStaCode;

    @TableField(value = "CON_ORG_NAME")
    private String conOrgName;

    @TableField(value = "ORG_STAFF_NAME")
    private String orgStaffName;

    @TableField(value = "ORG_STAFF_CONTRACT")
    private String orgStaffContract;

    @TableField(value = "ENGINEERING_LEVEL_NAME")
    private String engineeringLevelName;
}
