/*
 * Maps one row of BASIC_STA_SLUICE_GATE, one sluice gate at a station (STATION_ID) with its
 * dimensions, hoist and motor specifications, and picture columns. Several attributes are kept
 * both as a code and as display text in separate *_NAME columns near the end of the class. This
 * class neither links nor derives them, so callers set both.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_STA_SLUICE_GATE
 */
@Data
@TableName("BASIC_STA_SLUICE_GATE")
public class StaSluiceGate implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "FLOOR_ELEVATION")
    private Double floorElevation;

    /**
     * GATE_PICS, HOIST_PICS and MOTOR_DOOR_PICS are each a single text column; how several
     * pictures are encoded in one is decided by the writer.
     */
    @TableField(value = "GATE_PICS")
    private String gatePics;

    @TableField(value = "HOIST_MANUFACTOR")
    private String hoistManufactor;

    @TableField(value = "HOIST_PICS")
    private String hoistPics;

    @TableField(value = "INCOMING_LINE_NAME")
    private String incomingLineName;

    /**
     * MATERIAL is an Integer code while SLUICE_FUNCTION is text, so queries filter these two coded
     * attributes with different value types.
     */
    @TableField(value = "MATERIAL")
    private Integer material;

    @TableField(value = "MEASUREMENT")
    private String measurement;

    @TableField(value = "MOTOR_DOOR_PICS")
    private String motorDoorPics;

    @TableField(value = "MOTOR_MANUFACTOR")
    private String motorManufactor;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "OPEN_WAY")
    private Integer openWay;

    @TableField(value = "PLACE_TYPE")
    private Integer placeType;

    @TableField(value = "SLUICE_FORM")
    private Integer sluiceForm;

    @TableField(value = "SLUICE_FUNCTION")
    private String sluiceFunction;

    @TableField(value = "SLUICE_LEVEL")
    private Integer sluiceLevel;

    @TableField(value = "STATION_ID")
    private Long stationId;

    @TableField(value = "TOTAL_NUM")
    private Integer totalNum;

    @TableField(value = "ORIFICE")
    private String orifice;

    @TableField(value = "CANAL_DIMENSIONS")
    private String canalDimensions;

    @TableField(value = "FLASHBOARD_AREA")
    private Double flashboardArea;

    @TableField(value = "HOIST_MODEL")
    private String hoistModel;

    @TableField(value = "HOIST_OPERATE_MODEL")
    private String hoistOperateModel;

    /**
     * Screw length and diameter and motor power, current and speed are Double, while pitch,
     * orifice and the size fields are text. Only the Double fields can be compared numerically in
     * queries without parsing.
     */
    @TableField(value = "HOIST_SCREW_LENGTH")
    private Double hoistScrewLength;

    @TableField(value = "HOIST_SCREW_DIAMETER")
    private Double hoistScrewDiameter;

    @TableField(value = "HOIST_PITCH")
    private String hoistPitch;

    @TableField(value = "MOTOR_MODEL")
    private String motorModel;

    @TableField(value = "MOTOR_POWER")
    private Double motorPower;

    @TableField(value = "MOTOR_CURRENT")
    private Double motorCurrent;

    @TableField(value = "MOTOR_SPEED")
    private Double motorSpeed;

    @TableField(value = "MOTOR_DOOR_SIZE")
    private String motorDoorSize;

    @TableField(value = "MOTOR_DOOR_MODEL")
    private String motorDoorModel;

    @TableField(value = "FORM_NAME")
    private String formName;

    @TableField(value = "TYPE_NAME")
    private String typeName;

    @TableField(value = "LEVEL_NAME")
    private String levelName;

    @TableField(value = "MATERIAL_NAME")
    private String materialName;

    @TableField(value = "FUNCTION_NAME")
    private String functionName;

    @TableField(value = "OPEN_WAY_NAME")
    private String openWayName;

    @TableField(value = "HOIST_MANUFACTOR_NAME")
    private String hoistManufactorName;

    @TableField(value = "MOTOR_MANUFACTOR_NAME")
    private String motorManufactorName;
}
