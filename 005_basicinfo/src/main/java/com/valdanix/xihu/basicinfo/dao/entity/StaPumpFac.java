/*
 * Maps one row of the BASIC_STA_PUMP_FAC table to an object through MyBatis-Plus, with one field
 * per column naming the pumps, transformers, motors, switchgear, control system and lightning
 * protection equipment of a station. Lombok generates the accessors, equals/hashCode, both
 * constructors and a builder. The Swagger annotations give each field its label in the generated
 * API documentation. The last three columns are bookkeeping: a logical-delete flag and two
 * timestamps that MyBatis-Plus fills rather than the caller.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 泵站机电设备以及辅助设备
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@Builder
@TableName("BASIC_STA_PUMP_FAC")
@ApiModel(value="StaPumpFac对象", description="泵站机电设备以及辅助设备")
public class StaPumpFac implements Serializable {

    /**
     * Kept fixed at 1 so that serialized instances stay readable after the field list changes;
     * changing it makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID=1L;

    /**
     * With IdType.AUTO the database generates the key, so the id is left null when building a new
     * record for insert.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * Plain numeric reference to the owning station. Nothing here enforces that the station
     * exists, so a row can be saved with any value or with null.
     */
    @ApiModelProperty(value = "站id")
    @TableField("STATION_ID")
    private Long stationId;

    @ApiModelProperty(value = "设备名称")
    @TableField("FAC_NAME")
    private String facName;

    @ApiModelProperty(value = "主要功能")
    @TableField("MAIN_FUNCTION")
    private String mainFunction;

    @ApiModelProperty(value = "水泵形式")
    @TableField("WAT_PUM_FORM")
    private String watPumForm;

    @ApiModelProperty(value = "水泵制造厂商")
    @TableField("WAT_PUM_MAN")
    private String watPumMan;

    /**
     * Boxed Double rather than double, so a missing elevation stays null instead of becoming 0.0.
     */
    @ApiModelProperty(value = "水泵安装高程")
    @TableField("WAT_PUM_INS_ELE")
    private Double watPumInsEle;

    @ApiModelProperty(value = "配套拍门形式")
    @TableField("MAT_FLAP_DOOR_FORM")
    private String matFlapDoorForm;

    /**
     * The pump count and the per-pump flow below are kept as separate columns. A station total,
     * for example 4 pumps at 2.5 each giving 10.0, is not stored and must be computed by callers.
     */
    @ApiModelProperty(value = "水泵台数")
    @TableField("WAT_PUM_NUM")
    private Integer watPumNum;

    @ApiModelProperty(value = "单泵流量")
    @TableField("SINGLE_PUM_FLOW")
    private Double singlePumFlow;

    @ApiModelProperty(value = "运行模式")
    @TableField("OPERATION_MODE")
    private String operationMode;

    @ApiModelProperty(value = "供电形式")
    @TableField("POWER_SUPPLY")
    private String powerSupply;

    @ApiModelProperty(value = "主变压器型号")
    @TableField("MAIN_TRA_MODEL")
    private String mainTraModel;

    @ApiModelProperty(value = "主变制造厂商")
    @TableField("MAIN_TRA_MAN")
    private Long mainTraMan;

    @ApiModelProperty(value = "主变压器台数")
    @TableField("MAIN_TRA_NUM")
    private Integer mainTraNum;

    /**
     * Capacity is free text, so values are stored with whatever units or format the caller
     * supplies and are not checked as numbers.
     */
    @ApiModelProperty(value = "主变压器容量")
    @TableField("MAIN_TRA_CAPACITY")
    private String mainTraCapacity;

    @ApiModelProperty(value = "站用变压器型号")
    @TableField("STA_USE_TRA_MODEL")
    private String staUseTraModel;

    @ApiModelProperty(value = "站用变压器制造厂商")
    @TableField("STA_USE_TRA_MAN")
    private String staUseTraMan;

    @ApiModelProperty(value = "站用变压器台数")
    @TableField("STA_USE_TRA_NUM")
    private Integer staUseTraNum;

    @ApiModelProperty(value = "站用变压器总容量")
    @TableField("STA_USE_TRA_CAP")
    private String staUseTraCap;

    @ApiModelProperty(value = "电动机型号")
    @TableField("MOTOR_MODEL")
    private String motorModel;

    @ApiModelProperty(value = "电动机制造厂商")
    @TableField("MOTOR_MAN")
    private String motorMan;

    @ApiModelProperty(value = "电压等级")
    @TableField("VOLTAGE_LEVEL")
    private String voltageLevel;

    @ApiModelProperty(value = "机组启动方式")
    @TableField("GRO_MAC_START_MODE")
    private String groMacStartMode;

    @ApiModelProperty(value = "开关柜型号")
    @TableField("MNS_MODEL")
    private String mnsModel;

    @ApiModelProperty(value = "开关柜制造厂商")
    @TableField("MNS_MAN")
    private String mnsMan;

    @ApiModelProperty(value = "中控系统型号")
    @TableField("CCS_MODEL")
    private String ccsModel;

    @ApiModelProperty(value = "中控系统制造厂商")
    @TableField("CCS_MAN")
    private String ccsMan;

    @ApiModelProperty(value = "防雷等级")
    @TableField("LIG_PRO_LEVEL")
    private String ligProLevel;

    @ApiModelProperty(value = "防雷设备型号")
    @TableField("LIG_EQU_MODEL")
    private String ligEquModel;

    /**
     * Boxed Long, so an unknown device count is stored as null rather than zero.
     */
    @ApiModelProperty(value = "防雷设备数量")
    @TableField("LIG_EQU_NUM")
    private Long ligEquNum;

    @ApiModelProperty(value = "防雷设备制造厂商")
    @TableField("LIG_EQU_MAN")
    private String ligEquMan;

    /**
     * 逻辑删除标志
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * FieldFill.INSERT lets the framework set this only when a row is inserted; later updates
     * leave the creation time as it was.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * FieldFill.INSERT_UPDATE makes this eligible for filling on both insert and update, so it
     * tracks the latest write.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

}
