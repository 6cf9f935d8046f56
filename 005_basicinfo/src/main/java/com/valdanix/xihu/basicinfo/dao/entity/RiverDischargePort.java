/*
 * Maps BASIC_RIVER_DISCHARGE_PORT rows through MyBatis-Plus, one object per port keyed by
 * OBJECTID. Besides location data kept as text, it holds elevations and pipe sizes as Doubles and
 * picture columns. Many of its coded Integer columns are paired with a stored display-name column,
 * for example dataSource with dataSourceName and facilitiesStatus with facilitiesStatusName. Soft
 * delete and the create and update timestamps are all driven by MyBatis-Plus annotations rather
 * than by code in this class.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_RIVER_DISCHARGE_PORT
 */
@Data
@TableName("BASIC_RIVER_DISCHARGE_PORT")
public class RiverDischargePort implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key column here is OBJECTID, not ID. The database generates it on insert and
     * MyBatis-Plus writes it back, so it is null on a new object.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "AREA_ID")
    private Long areaId;

    @TableField(value = "CLAP_DOOR_MATERIAL")
    private Integer clapDoorMaterial;

    @TableField(value = "CODE")
    private String code;

    /**
     * Coordinates, latitude and longitude are stored as text. Database sorting or range filters on
     * them therefore compare characters, not numbers: "9.5" sorts after "10.2". Parse them before
     * doing any arithmetic.
     */
    @TableField(value = "COORDINATE_X")
    private String coordinateX;

    @TableField(value = "COORDINATE_Y")
    private String coordinateY;

    @TableField(value = "DATA_SOURCE")
    private Integer dataSource;

    @TableField(value = "DATA_TIME")
    private LocalDateTime dataTime;

    @TableField(value = "DEAL_COMPLETION_TIME")
    private LocalDateTime dealCompletionTime;

    @TableField(value = "DISPOSAL_METHOD")
    private String disposalMethod;

    @TableField(value = "DISTRICT_ID")
    private Integer districtId;

    @TableField(value = "DRAIN_TYPE")
    private Integer drainType;

    @TableField(value = "DUTY_ORG_CONTRACT_PHONE")
    private String dutyOrgContractPhone;

    @TableField(value = "DUTY_ORG_ID")
    private Long dutyOrgId;

    @TableField(value = "FACILITIES_STATUS")
    private Integer facilitiesStatus;

    @TableField(value = "HAVE_CLAP_DOOR")
    private Integer haveClapDoor;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "LATITUDE")
    private String latitude;

    @TableField(value = "LONGITUDE")
    private String longitude;

    @TableField(value = "MON_ORG_CONTRACT_PHONE")
    private String monOrgContractPhone;

    @TableField(value = "MONITOR_ORG_ID")
    private Long monitorOrgId;

    @TableField(value = "ORDER_FIELD")
    private Long orderField;

    @TableField(value = "OUTFLOW_FORM")
    private Integer outflowForm;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    /**
     * The name columns (riverName, districtName, drainName, dutyOrgName, monitorOrgName) sit
     * beside the matching ids as stored values. They are not looked up, so they change only when
     * they are written.
     */
    @TableField(value = "NAME")
    private String name;

    @TableField(value = "RIVER_NAME")
    private String riverName;

    @TableField(value = "DISTRICT_NAME")
    private String districtName;

    @TableField(value = "DRAIN_NAME")
    private String drainName;

    @TableField(value = "DUTY_ORG_NAME")
    private String dutyOrgName;

    @TableField(value = "MONITOR_ORG_NAME")
    private String monitorOrgName;

    /**
     * Filled on insert only, whereas updateTime below is filled on both insert and update. Both
     * values come from MyBatis-Plus's fill mechanism, not from this class.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @TableField(value = "LOCATION")
    private String location;

    @TableField(value = "TUBLAR_PRODUCT")
    private String tublarProduct;

    /**
     * Pipe sizes and elevations are Doubles, so they carry floating-point rounding. Null means the
     * value was not recorded, and unboxing a null throws a NullPointerException.
     */
    @TableField(value = "BOTTOM_PIPE")
    private Double bottomPipe;

    @TableField(value = "DIAMETER_PIPE")
    private Double diameterPipe;

    @TableField(value = "ATTACH_FACILITY")
    private String attachFacility;

    @TableField(value = "COORDINATE")
    private String coordinate;

    @TableField(value = "DISCHARGE_MENTHOD")
    private Integer dischargeMenthod;

    @TableField(value = "DICHARGE_INTENSITY")
    private String dichargeIntensity;

    @TableField(value = "STATE")
    private Integer state;

    @TableField(value = "DISCHARGE_MENTHOD_NAME")
    private String dischargeMenthodName;

    @TableField(value = "AREA")
    private String area;

    @TableField(value = "CATEGORY")
    private Integer category;

    @TableField(value = "WATER_OUT_FLOW")
    private Integer waterOutFlow;

    @TableField(value = "IS_SIGN_BOARD")
    private Integer isSignBoard;

    @TableField(value = "RELATION_CODE")
    private String relationCode;

    @TableField(value = "OUTFLOW_FORM_NAME")
    private String outflowFormName;

    @TableField(value = "BOTTOM_ELEVATION")
    private Double bottomElevation;

    @TableField(value = "DATA_SOURCE_NAME")
    private String dataSourceName;

    @TableField(value = "AREA_NAME")
    private String areaName;

    @TableField(value = "FLOOD_CON_WAT_LEVEL")
    private Double floodConWatLevel;

    @TableField(value = "FACILITIES_STATUS_NAME")
    private String facilitiesStatusName;

    @TableField(value = "CLAP_DOOR_MATERIAL_NAME")
    private String clapDoorMaterialName;

    @TableField(value = "CLAP_DOOR_DIAMETER")
    private Double clapDoorDiameter;

    @TableField(value = "CLAP_DOOR_TOP_ELEVATION")
    private Double clapDoorTopElevation;

    @TableField(value = "CLAP_DOOR_BOTTOM_ELEVATION")
    private Double clapDoorBottomElevation;

    @TableField(value = "PORT_SURFACE_ELEVATION")
    private Double portSurfaceElevation;

    @TableField(value = "PORT_TOP_ELEVATION")
    private Double portTopElevation;

    @TableField(value = "PORT_PICS")
    private String portPics;

    @TableField(value = "PORT_SIGN_BOARD_PICS")
    private String portSignBoardPics;

    @TableField(value = "CLAP_DOOR_ADDRESS")
    private String clapDoorAddress;

    /**
     * These text forms of haveClapDoor and dataTime are separate columns. Nothing here derives
     * them from the typed fields, so the two forms can disagree unless the writer sets both.
     */
    @TableField(value = "HAVE_CLAP_DOOR_STR")
    private String haveClapDoorStr;

    @TableField(value = "DATA_TIME_STR")
    private String dataTimeStr;
}
