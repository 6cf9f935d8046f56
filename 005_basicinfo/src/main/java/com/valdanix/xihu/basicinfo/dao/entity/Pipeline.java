/*
 * Maps one row of the PIPELINE table to a Java object through MyBatis-Plus, binding each field to
 * the column named in its @TableField and leaving the key to the database's auto-increment. Lombok
 * generates accessors, equals, hashCode, toString, a builder and both constructors, so rows can be
 * built fluently or created by the persistence layer. Swagger annotations describe the documented
 * fields in the API model.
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

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName(value = "PIPELINE")
@ApiModel(value = "Pipeline对象", description = "")
public class Pipeline implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the id is left null on insert, and the database generates it.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    /**
     * 起点设备编码
     */
    @TableField("START_POIN")
    @ApiModelProperty("起点设备编码")
    private String startPoin;

    /**
     * 终点设备编码
     */
    @TableField("END_POINT")
    @ApiModelProperty("终点设备编码")
    private String endPoint;

    /**
     * 起点深度
     */
    @TableField("START_DEEP")
    @ApiModelProperty("起点深度")
    private Double startDeep;

    /**
     * 终点深度
     */
    @TableField("END_DEEP")
    @ApiModelProperty("终点深度")
    private Double endDeep;

    /**
     * 材料
     */
    @TableField("MATERIAL")
    @ApiModelProperty("材料")
    private String material;

    @TableField("D_TYPE")
    private Double dType;

    @TableField("D_S")
    private String dS;

    @TableField("P_SDEEP")
    private Double pSdeep;

    @TableField("P_EDEEP")
    private Double pEdeep;

    @TableField("P_MATERIAL")
    private String pMaterial;

    @TableField("P_D_S")
    private String pDS;

    /**
     * MDATE is held as raw text with no parsing, unlike SUR_DATE below, which is read as a
     * LocalDateTime.
     */
    @TableField("MDATE")
    private String mdate;

    @TableField("B_CODE")
    private String bCode;

    /**
     * Wrapper types such as Integer let a NULL column stay null rather than becoming 0, so callers
     * must null-check before unboxing.
     */
    @TableField("LINE_STYLE")
    private Integer lineStyle;

    @TableField("CAB_COUNT")
    private String cabCount;

    @TableField("VOLTAGE")
    private String voltage;

    @TableField("PRESSURE")
    private String pressure;

    @TableField("HOLE_COUNT")
    private String holeCount;

    /**
     * 道路名称
     */
    @TableField("ROAD_NAME")
    @ApiModelProperty("道路名称")
    private String roadName;

    @TableField("STATUS")
    private String status;

    @TableField("SUR_UNIT")
    private String surUnit;

    /**
     * LocalDateTime carries no time zone, so the stored value is taken as is.
     */
    @TableField("SUR_DATE")
    private LocalDateTime surDate;

    /**
     * 流向
     */
    @TableField("FLOWDIRECT")
    @ApiModelProperty("流向")
    private Integer flowdirect;

    @TableField("ENABLED")
    private Integer enabled;

    /**
     * 长度
     */
    @TableField("SHAPE_LENG")
    @ApiModelProperty("长度")
    private Double shapeLeng;

    @TableField("FX")
    private String fx;

    @TableField("FY")
    private String fy;

    @TableField("TX")
    private String tx;

    @TableField("TY")
    private String ty;

    /**
     * 类型 values 雨水 ｜ 污水
     */
    @TableField("TYPEINFO")
    @ApiModelProperty("类型 values 雨水 ｜ 污水")
    private String typeinfo;

    @TableField("SHAPE")
    private String shape;

    @TableField("SUB_TYPE")
    private Double subType;

    /**
     * The column LEVEL_ has a trailing underscore that the field name lacks, so only this explicit
     * mapping binds them; removing it would break reads and writes of this column.
     */
    @TableField("LEVEL_")
    private Double level;

    /**
     * 满溢度
     */
    @TableField("OVERFLOW_PER")
    @ApiModelProperty("满溢度")
    private Double overflowPer;

    /**
     * 满溢度预警 1是 0否
     */
    @TableField("OVERFLOW_WARN")
    @ApiModelProperty("满溢度预警 1是 0否")
    private Integer overflowWarn;

    /**
     * 入流入渗预警 1是 0否
     */
    @TableField("INFILTRATION_WARN")
    @ApiModelProperty("入流入渗预警 1是 0否")
    private Integer infiltrationWarn;

    /**
     * 淤积预警 1是 0否
     */
    @TableField("SILTATION_WARN")
    @ApiModelProperty("淤积预警 1是 0否")
    private Integer siltationWarn;

    /**
     * 更新时间
     */
    @TableField("UPDATE_TIME")
    @ApiModelProperty("更新时间")
    private LocalDateTime updateTime;

}
