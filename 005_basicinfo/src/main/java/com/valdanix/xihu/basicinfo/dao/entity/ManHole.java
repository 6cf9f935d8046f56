/*
 * Maps one row of the BASIC_MAN_HOLE table to a MyBatis-Plus entity, with each field bound to its
 * column by its annotation. Lombok generates the getters and setters, the builder and both
 * constructors. The Swagger annotations label the fields in the API model. The class is
 * Serializable, so instances can be written out and read back whole.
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
import java.time.LocalDateTime;

/**
 * <p>
 * BASIC_MAN_HOLE
 * 一个简单实体对象类
 * </p>
 *
 */
@TableName(value = "BASIC_MAN_HOLE")
@ApiModel(value="ManHole对象", description="")
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class ManHole implements Serializable {


    /**
     * Keep this value fixed, because changing it makes previously serialized ManHole instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * With IdType.AUTO the database generates the key, so leave this null on insert. OBJECTID_1,
	 * not OBJECTID, is the primary key.
	 */
	@TableId(value = "OBJECTID_1", type = IdType.AUTO)
    private Long objectid1;


    /**
     * OBJECTID is an ordinary column here. Updates and lookups by id use objectid1.
     */
    @TableField(value = "OBJECTID")
    private Double objectid;
    
    @TableField(value = "ENABLED")
    private Double enabled;

    @TableField(value = "MAP_NO")
    private String mapNo;


    @TableField(value = "S_CODE")
    private Double sCode;

    @TableField(value = "EXP_NO")
    private String expNo;

    @TableField(value = "X")
    private Double x;

    @TableField(value = "Y")
    private Double y;

    @TableField(value = "SURF_H")
    private Double surfH;

    @TableField(value = "FEATURE")
    private String feature;

    @TableField(value = "SUBSID")
    private String subsid;

    @TableField(value = "SUR_UNIT")
    private String surUnit;

    @TableField(value = "B_CODE")
    private String bCode;


    @TableField(value = "MDATE")
    private String mdate;

    @TableField(value = "STATUS")
    private String status;

    @TableField(value = "TYPEINFO")
    private String typeinfo;

    /**
     * Because typeCode is a Double, compare it numerically. For example,
     * Double.valueOf(3.0).equals(3) is false, since the Integer 3 is boxed differently, while
     * typeCode == 3.0 after unboxing is true.
     */
    @TableField(value = "TYPE_CODE")
    @ApiModelProperty(value = "类型编码 3，4代表窨井 3是雨水窨井 4是污水窨井 1代表雨水麓 2代表污水麓")
    private Double typeCode;

    /**
     * Boxed Integer flags such as this one stay null when the column is null, so unboxing them
     * without a check throws NullPointerException.
     */
    @ApiModelProperty(value = "是否有监控设备0.无 1.有")
    @TableField(value = "IS_MONITOR")
    private Integer isMonitor;

    @TableField(value = "SUB_TYPE")
    @ApiModelProperty(value = "值 120 出水口 121 进水口")
    private Double subType;

    @TableField(value = "SHAPE")
    private String shape;

    @ApiModelProperty(value = "设备IMSI")
    @TableField(value = "IMSI")
    private String imsi;

    @ApiModelProperty(value = "设备IMEI")
    @TableField(value = "IMEI")
    private String imei;

    @ApiModelProperty(value = "是否在线")
    @TableField(value = "IS_ONLINE")
    private Integer isOnline;

    /**
     * LocalDateTime carries no time zone, so the stored value is read back as-is.
     */
    @ApiModelProperty(value = "实时数据时间")
    @TableField(value = "REAL_TIME")
    private LocalDateTime realTime;

    @ApiModelProperty(value = "实时数据数值")
    @TableField(value = "REAL_TIME_VALUE")
    private Double realTimeValue;

    @ApiModelProperty(value = "转换之后的液位值")
    @TableField(value = "CONVERTED_LEVEL")
    private Double convertedLevel;

    @TableField(value = "CHANGE_TREND")
    @ApiModelProperty(value = "变化")
    private Integer changeTrend;

    @TableField(value = "IS_WARNING")
    @ApiModelProperty(value = "预警状态 0 正常 1报警")
    private Integer isWarning;

    @TableField(value = "MAN_HOLE_NAME")
    @ApiModelProperty(value = "窨井名称")
    private String manHoleName;

    /**
     * Long value, presumably used for ordering results.
     */
    @ApiModelProperty(value = "排序字段")
    @TableField(value = "ORDER_FIELD")
    private Long orderField;

}
