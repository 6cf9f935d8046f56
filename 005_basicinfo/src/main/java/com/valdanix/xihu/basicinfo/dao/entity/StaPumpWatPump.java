/*
 * Maps one row of table BASIC_STA_PUMP_WAT_PUMP to a pump record tied to a station through
 * stationId, holding pump specifications, motor details and a data code used to bind real-time
 * data. Lombok generates the accessors, a builder and both constructors, and bases equals and
 * hashCode on this class's own fields only, since callSuper is false. The Swagger annotations only
 * describe fields for API documentation and do not affect persistence. Through @TableLogic on
 * isDeleted, MyBatis-Plus turns its delete calls into an update of that flag and adds a filter on
 * it to its generated queries, so deleted rows stay in the table but drop out of normal reads.
 * isDeleted and createTime are marked for automatic filling on insert, and updateTime on both
 * insert and update. These fill marks take effect only when a fill handler is configured, so a
 * record built with the builder needs no audit values set by the caller.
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
 * 水泵信息
 * </p>
 */
@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
@TableName("BASIC_STA_PUMP_WAT_PUMP")
@ApiModel(value = "StaPumpWatPump对象", description = "泵站水泵信息")
public class StaPumpWatPump implements Serializable {

    /**
     * The version stays fixed at 1L so that instances serialized earlier still deserialize after
     * compatible field changes. Changing this value makes Java reject those older instances with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO, MyBatis-Plus leaves the column out of the insert when id is null, and the
     * database's auto-increment assigns the value. The generated key is then written back into
     * this field, so a new record has a null id until it is inserted. Because id takes part in
     * equals and hashCode, a record compares differently before and after the insert.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long         id;

    /**
     * 站点id
     */
    @ApiModelProperty(value = "站点id")
    @TableField("STATION_ID")
    private Long        stationId;

    /**
     * 名称
     */
    @ApiModelProperty(value = "名称")
    @TableField("NAME")
    private String      name;

    /**
     * 型号
     */
    @ApiModelProperty(value = "型号")
    @TableField("PUMP_MODEL")
    private String      pumpModel;

    /**
     * 水泵类型
     */
    @ApiModelProperty(value = "水泵类型")
    @TableField("PUMP_TYPE")
    private Integer     pumpType;

    /**
     * 水泵管直径
     */
    @ApiModelProperty(value = "水泵管直径")
    @TableField("TUBE_DIAMETER")
    private String      tubeDiameter;

    /**
     * 水泵台数
     */
    @ApiModelProperty(value = "水泵台数")
    @TableField("WATER_PUMP_NUM")
    private Integer     waterPumpNum;

    /**
     * 总流量
     */
    @ApiModelProperty(value = "总流量")
    @TableField("FLOW_TOTAL")
    private Double      flowTotal;

    /**
     * 运行模式
     */
    @ApiModelProperty(value = "运行模式")
    @TableField("OPERATION_PATTERN")
    private String      operationPattern;

    /**
     * 单台流量
     */
    @ApiModelProperty(value = "单台流量")
    @TableField("SINGLE_FLOW")
    private Double      singleFlow;

    /**
     * 设计扬程
     */
    @ApiModelProperty(value = "设计扬程")
    @TableField("DESIGN_LIFT")
    private Double      designLift;

    /**
     * 扬程
     */
    @ApiModelProperty(value = "扬程")
    @TableField("LIFT")
    private Double      lift;

    /**
     * 转速
     */
    @ApiModelProperty(value = "转速")
    @TableField("SPEED")
    private Double      speed;

    /**
     * 功率
     */
    @ApiModelProperty(value = "功率")
    @TableField("POWER")
    private Double      power;

    /**
     * 厂家
     */
    @ApiModelProperty(value = "厂家")
    @TableField("MANUFACTURER")
    private Long        manufacturer;

    /**
     * 最高扬程
     */
    @ApiModelProperty(value = "最高扬程")
    @TableField("LIFT_MAX")
    private Double      liftMax;

    /**
     * 最低扬程
     */
    @ApiModelProperty(value = "最低扬程")
    @TableField("LIFT_MIN")
    private Double      liftMin;


    /**
     * 逻辑删除标记
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer     isDeleted;


    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 修改时间
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
    
    /**
     * 电机型号
     */
    @ApiModelProperty(value = "电机型号")
    @TableField("ELE_MAC_MODEL")
    private String      eleMacModel;
    
    /**
     * 电机功率
     */
    @ApiModelProperty(value = "电机功率")
    @TableField("ELE_MAC_POWER")
    private Double      eleMacPower;
    
    /**
     * 电流
     */
    @ApiModelProperty(value = "电流")
    @TableField("ELE_MAC_CURRENT")
    private Double      eleMacCurrent;
    
    /**
     * 电机转速
     */
    @ApiModelProperty(value = "电机转速")
    @TableField("ELE_MAC_SPEED")
    private Double      eleMacSpeed;
    
    /**
     * 电机拍门尺寸
     */
    @ApiModelProperty(value = "电机拍门尺寸")
    @TableField("ELE_MAC_FLAP_DOOR_SIZE")
    private String      eleMacFlapDoorSize;
    
    /**
     * 电机厂家
     */
    @ApiModelProperty(value = "电机厂家")
    @TableField("ELE_MAC_MAN")
    private Long      eleMacMan;
    
    /**
     * 数据编码，用于绑定实时数据
     */
    @ApiModelProperty(value = "数据编码，用于绑定实时数据")
    @TableField("DATA_CODE")
    private Long        dataCode;
    
    
}
