/*
 * Maps one row of BASIC_STA_WAT_GATE_PROJ, the engineering details of a water gate project at a
 * station (STATION_ID). It records the management house, monitoring equipment, constructing
 * organization and contact, level and scale codes, and dates.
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
 * BASIC_STA_WAT_GATE_PROJ
 */
@Data
@TableName("BASIC_STA_WAT_GATE_PROJ")
public class StaWatGateProj implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "IS_MANAGE_HOUSE")
    private Integer isManageHouse;

    @TableField(value = "MANAGE_HOUSE_AREA")
    private Double manageHouseArea;

    /**
     * START_UP_TIME is a LocalDate while COMPLETION_TIME is a LocalDateTime, so the two dates
     * carry different precision.
     */
    @TableField(value = "START_UP_TIME")
    private LocalDate startUpTime;

    @TableField(value = "MONITOR_EQUIPMENT")
    private Integer monitorEquipment;

    @TableField(value = "STATION_ID")
    private Long stationId;

    @TableField(value = "CON_ORG_NAME")
    private String conOrgName;

    @TableField(value = "CONTACT_NAME")
    private String contactName;

    @TableField(value = "CONTACT_PHONE_NAME")
    private String contactPhoneName;

    /**
     * ENGINEERING_LEVEL and ENGINEERING_SCALE are Integer codes but MAJOR_BUILDING_LEVEL is text.
     * Each has a *_NAME column of display text that this class does not derive.
     */
    @TableField(value = "ENGINEERING_LEVEL")
    private Integer engineeringLevel;

    @TableField(value = "ENGINEERING_LEVEL_NAME")
    private String engineeringLevelName;

    @TableField(value = "ENGINEERING_SCALE")
    private Integer engineeringScale;

    @TableField(value = "ENGINEERING_SCALE_NAME")
    private String engineeringScaleName;

    @TableField(value = "MAJOR_BUILDING_LEVEL")
    private String majorBuildingLevel;

    @TableField(value = "MAJOR_BUILDING_LEVEL_NAME")
    private String majorBuildingLevelName;

    @TableField(value = "COMPLETION_TIME")
    private LocalDateTime completionTime;
}
