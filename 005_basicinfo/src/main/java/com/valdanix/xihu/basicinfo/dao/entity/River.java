/*
 * Maps one BASIC_RIVER row onto a wide Lombok @Data bean for MyBatis-Plus. The row holds identity
 * and codes; district, division, org and water-system links; line and polygon existence flags;
 * water levels and flood thresholds; planned and measured widths; flows and bank-length figures;
 * facility and contact data; and online status. Many integer codes have a matching NAME or STR
 * text column, and nothing here keeps the two in step. Rows are logically deleted through
 * IS_DELETED, so MyBatis-Plus deletes become updates and its generated selects skip deleted rows.
 * The class holds no logic.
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
 * BASIC_RIVER
 */
@Data
@TableName("BASIC_RIVER")
public class River implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * OBJECTID is the auto-increment key. The separate RIVER_ID column below is an ordinary field
     * and is not used by selectById or updateById.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectId;

    @TableField(value = "BANK_AREA")
    private Double bankArea;

    @TableField(value = "BOTTOM_ELEVATION")
    private Double bottomElevation;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "CONTROL_QUA")
    private Integer controlQua;

    @TableField(value = "DATA_CODE")
    private String dataCode;

    @TableField(value = "DISTRICT_ID")
    private Integer districtId;

    /**
     * Typed String here, while PublicToilets holds DIVISION_ID as Long, so ids passed between them
     * must be converted.
     */
    @TableField(value = "DIVISION_ID")
    private String divisionId;

    @TableField(value = "DIVISION_NAME")
    private String divisionName;

    @TableField(value = "DRAIN_NAME")
    private String drainName;

    @TableField(value = "DRAIN_TYPE")
    private Integer drainType;

    /**
     * The annotation value is used verbatim as the column name in generated SQL; the same holds
     * for INDEX further down.
     */
    @TableField(value = "FUNCTION")
    private Integer function;

    @TableField(value = "GATE_FUNCTION")
    private Integer gateFunction;

    /**
     * Water levels and other measures are Double, so values are binary fractions and exact decimal
     * comparisons may fail. This class fixes no units.
     */
    @TableField(value = "INLAND_WATER_LEVEL")
    private Double inlandWaterLevel;

    /**
     * The change columns are Integer codes kept separate from the levels, and nothing here derives
     * them.
     */
    @TableField(value = "INLAND_WATER_LEVEL_CHANGE")
    private Integer inlandWaterLevelChange;

    /**
     * Filled on insert by a registered MetaObjectHandler and used as the logical-delete flag. The
     * deleted and live values come from MyBatis-Plus configuration, by default 1 and 0.
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * Plain Integer flags; this class fixes no allowed values and accepts null.
     */
    @TableField(value = "IS_LINE_EXIST")
    private Integer isLineExist;

    @TableField(value = "IS_POLYGON_EXIST")
    private Integer isPolygonExist;

    @TableField(value = "IS_SIGN_BOARD")
    private Integer isSignBoard;

    @TableField(value = "IS_SIGN_BOARD_NAME")
    private String isSignBoardName;

    @TableField(value = "LENGTH")
    private Double length;

    @TableField(value = "MANAGE_LEVEL")
    private Integer manageLevel;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "NAVIGATION_WIDTH")
    private Double navigationWidth;

    @TableField(value = "OUT_LAND_WATER_LEVEL")
    private Double outLandWaterLevel;

    @TableField(value = "OUT_LAND_WATER_LEVEL_CHANGE")
    private Integer outLandWaterLevelChange;

    @TableField(value = "PUMP_FUNCTION")
    private Integer pumpFunction;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "RIVER_LEVEL")
    private Integer riverLevel;

    @TableField(value = "START_POINT")
    private String startPoint;

    @TableField(value = "STATE")
    private Integer state;

    @TableField(value = "STATE_NAME")
    private String stateName;

    @TableField(value = "STOP_POINT")
    private String stopPoint;

    @TableField(value = "TYPE")
    private Integer type;

    @TableField(value = "WATER_AREA")
    private Double waterArea;

    @TableField(value = "WATER_OUT_FLOW")
    private Integer waterOutFlow;

    @TableField(value = "WATER_OUT_FLOW_NAME")
    private String waterOutFlowName;

    @TableField(value = "WATER_SYSTEM_ID")
    private Integer waterSystemId;

    @TableField(value = "AREA_ID")
    private Long areaId;

    @TableField(value = "MAIN_ORG_ID")
    private Long mainOrgId;

    @TableField(value = "BEGIN_END_POINT")
    private String beginEndPoint;

    /**
     * The total bank length is stored on its own. Nothing here computes it from, or checks it
     * against, the hard and nature lengths.
     */
    @TableField(value = "BARGE_LENGTH_TOTAL")
    private Double bargeLengthTotal;

    @TableField(value = "BARGE_LENGTH_HARD")
    private Double bargeLengthHard;

    @TableField(value = "BARGE_LENGTH_NATURE")
    private Double bargeLengthNature;

    @TableField(value = "BARGE_FORM")
    private String bargeForm;

    @TableField(value = "BARGE_FORM_NAME")
    private String bargeFormName;

    @TableField(value = "RIVER_LEVEL_NAME")
    private String riverLevelName;

    @TableField(value = "MANAGE_LEVEL_NAME")
    private String manageLevelName;

    @TableField(value = "FUNCTION_NAME")
    private String functionName;

    @TableField(value = "MAIN_ORG_NAME")
    private String mainOrgName;

    @TableField(value = "DUTY_ORG_NAME")
    private String dutyOrgName;

    @TableField(value = "WATER_SYSTEM_NAME")
    private String waterSystemName;

    @TableField(value = "DISTRICT_NAME")
    private String districtName;

    @TableField(value = "CURING_ORG_NAME")
    private String curingOrgName;

    /**
     * Typed String, although most other id columns here are Long, so numeric comparisons need
     * parsing first.
     */
    @TableField(value = "CURING_ORG_ID")
    private String curingOrgId;

    @TableField(value = "PORT_NUM")
    private Integer portNum;

    /**
     * The warning, ensure and normal water levels and the two flood levels are independent Double
     * columns, and no ordering between them is enforced here.
     */
    @TableField(value = "WARNING_WATER_LEVEL")
    private Double warningWaterLevel;

    @TableField(value = "ENSURE_LEVEL")
    private Double ensureLevel;

    @TableField(value = "NORMAL_WATER_LEVEL")
    private Double normalWaterLevel;

    @TableField(value = "ORDER_FIELD")
    private Long orderField;

    @TableField(value = "RELATION_CODE")
    private String relationCode;

    @TableField(value = "REGULATION_SITUATION")
    private Integer regulationSituation;

    @TableField(value = "FLOOD_LEVEL_ONE")
    private Double floodLevelOne;

    @TableField(value = "FLOOD_LEVEL_TWO")
    private Double floodLevelTwo;

    /**
     * Width begin and end values are strings, while the averages are Double. The averages are
     * stored, not computed from these.
     */
    @TableField(value = "PLANNING_SURFACE_WIDTH_BEGIN")
    private String planningSurfaceWidthBegin;

    @TableField(value = "PLANNING_SURFACE_WIDTH_END")
    private String planningSurfaceWidthEnd;

    @TableField(value = "REAL_SURFACE_WIDTH_BEGIN")
    private String realSurfaceWidthBegin;

    @TableField(value = "REAL_SURFACE_WIDTH_END")
    private String realSurfaceWidthEnd;

    @TableField(value = "AVERAGE_SURFACE_WIDTH")
    private Double averageSurfaceWidth;

    @TableField(value = "PLANNING_BANK_WIDTH_BEGIN")
    private String planningBankWidthBegin;

    @TableField(value = "PLANNING_BANK_WIDTH_END")
    private String planningBankWidthEnd;

    @TableField(value = "REAL_BANK_WIDTH_BEGIN")
    private String realBankWidthBegin;

    @TableField(value = "REAL_BANK_WIDTH_END")
    private String realBankWidthEnd;

    @TableField(value = "AVERAGE_BANK_WIDTH")
    private Double averageBankWidth;

    /**
     * Flow figures are Double columns, with no unit or range fixed by this class.
     */
    @TableField(value = "DAILY_WATER_FLOW")
    private Double dailyWaterFlow;

    @TableField(value = "FLOOD_CONTROL_FLOW")
    private Double floodControlFlow;

    @TableField(value = "REMARK")
    private String remark;

    @TableField(value = "PLANNING_SURFACE_WIDTH")
    private String planningSurfaceWidth;

    @TableField(value = "REAL_SURFACE_WIDTH")
    private String realSurfaceWidth;

    @TableField(value = "PLANNING_BANK_WIDTH")
    private String planningBankWidth;

    @TableField(value = "REAL_BANK_WIDTH")
    private String realBankWidth;

    @TableField(value = "PANORAMA_PIC_URL")
    private String panoramaPicUrl;

    @TableField(value = "CONTROL_QUA_NAME")
    private String controlQuaName;

    @TableField(value = "FLOW_DIRECTION")
    private Integer flowDirection;

    @TableField(value = "RIVER_NAME")
    private String riverName;

    @TableField(value = "FACILITIES_ID")
    private Long facilitiesId;

    @TableField(value = "FACILITIES_NAME")
    private String facilitiesName;

    @TableField(value = "UNIT")
    private String unit;

    /**
     * AMOUNT is a Long and UNIT is free text; this class keeps no link between them.
     */
    @TableField(value = "AMOUNT")
    private Long amount;

    @TableField(value = "SPECIFICATIONS")
    private String specifications;

    @TableField(value = "PIC_COUNT")
    private Integer picCount;

    @TableField(value = "INDEX")
    private Integer index;

    /**
     * A zone-less LocalDateTime, so it reads back as the same wall-clock value whatever the server
     * zone.
     */
    @TableField(value = "LAST_RECIEVE_TIME")
    private LocalDateTime lastRecieveTime;

    /**
     * Stored beside IS_ONLINE_STR; the text is not derived from this flag here.
     */
    @TableField(value = "IS_ONLINE")
    private Integer isOnline;

    @TableField(value = "IS_ONLINE_STR")
    private String isOnlineStr;

    @TableField(value = "STANDARD")
    private String standard;

    @TableField(value = "MANAGE_DEPARTMENT_NAME")
    private String manageDepartmentName;

    @TableField(value = "CONTACT_NAME")
    private String contactName;

    /**
     * Wrapper and String fields may all be null. Under MyBatis-Plus's default field strategy, a
     * null is left out of inserts and updateById, so those calls cannot clear a column.
     */
    @TableField(value = "CONTACT_PHONE")
    private String contactPhone;
}
