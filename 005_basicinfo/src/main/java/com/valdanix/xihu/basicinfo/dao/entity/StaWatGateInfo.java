/*
 * Maps one row of the BASIC_STA_WAT_GATE_INFO table to a MyBatis-Plus entity holding a water
 * gate's basic details, linked to a station by its station ID. Lombok generates the accessors, the
 * builder and both constructors, and the Swagger annotations document the fields. Several
 * attributes are stored as Integer codes whose meanings are not defined in this class. The class
 * has no logical-delete or timestamp fields, so nothing here is filled automatically.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
* 描述：水闸基础信息表
*/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName(value = "BASIC_STA_WAT_GATE_INFO")
@ApiModel(value="StaWatGateInfo对象", description="水闸基础信息表")
public class StaWatGateInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Left null on insert so the database's auto-increment assigns the key.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "站点id")
    @TableField(value = "STATION_ID" )
    private Long stationId;

    @ApiModelProperty(value = "具体地点")
    @TableField(value = "SPECIFIC_LOCATION" )
    private String specificLocation;

    /**
     * Held as an Integer code, not a reference to another row of this table.
     */
    @ApiModelProperty(value = "所属水闸")
    @TableField(value = "SUBORDINATE_WATER_GATE" )
    private Integer subordinateWaterGate;

    @ApiModelProperty(value = "水闸功能")
    @TableField(value = "GATE_FUNCTION" )
    private Integer gateFunction;

    @ApiModelProperty(value = "水闸类型")
    @TableField(value = "WATER_GATE_TYPE" )
    private Integer waterGateType;

    @ApiModelProperty(value = "所在灌区")
    @TableField(value = "IRRIGATION_DISTRICT" )
    private String irrigationDistrict;

    @ApiModelProperty(value = "所在河流岸边")
    @TableField(value = "RIVER_BANK_SIDE" )
    private Integer riverBankSide;

    @ApiModelProperty(value = "供电方式")
    @TableField(value = "POWER_SUPPLY_MODE" )
    private Integer powerSupplyMode;

    /**
     * Stored as a Double, with no unit recorded in the column.
     */
    @ApiModelProperty(value = "占地面积")
    @TableField(value = "AREA" )
    private Double area;

    @ApiModelProperty(value = "简介")
    @TableField(value = "REMARK" )
    private String remark;

    /**
     * A numeric value that callers can order gate records by; uniqueness is not enforced here.
     */
    @ApiModelProperty(value = "排序字段")
    @TableField(value = "ORDER_FIELD" )
    private Long orderField;


}
