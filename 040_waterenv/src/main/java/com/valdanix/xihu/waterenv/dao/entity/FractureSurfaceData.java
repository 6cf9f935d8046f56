/*
 * One row of the FRACTURE_SURFACE_DATA table, read and written through MyBatis-Plus. Each row
 * holds one monitoring record for a section, with its water-quality readings, a judgement per
 * reading, and audit columns. Lombok generates the accessors, the builder and both constructors.
 * The class only carries data and enforces no link between its fields.
 */
package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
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
 * The builder needs the all-args constructor, and the no-args constructor lets the mapper create
 * instances before setting columns.
 */
@TableName("FRACTURE_SURFACE_DATA")
@KeySequence(value="FRACTURE_SURFACE_DATA_SEQ")
@ApiModel(value="FractureSurfaceData对象", description="")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FractureSurfaceData implements Serializable {

    /**
     * A fixed UID keeps serialized instances readable after compatible changes to the fields.
     */
    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    /**
     * The text time and the numeric timestamp are stored side by side, and nothing here keeps them
     * consistent.
     */
    @ApiModelProperty(value = "监测时间")
    @TableField("MONITOR_TIME")
    private String monitorTime;

    @ApiModelProperty(value = "数据存储时间戳")
    @TableField("MONITOR_TIME_LONG")
    private Long monitorTimeLong;

    @ApiModelProperty(value = "时间类型 2:月 3:年")
    @TableField("MONITOR_TIME_TYPE")
    private Integer monitorTimeType;

    @ApiModelProperty(value = "ph")
    @TableField("PH")
    private Double ph;

    @ApiModelProperty(value = "透明度")
    @TableField("TRANSPARENCY")
    private Double transparency;

    @ApiModelProperty(value = "水温")
    @TableField("WATER_TEM")
    private Double waterTem;

    @ApiModelProperty(value = "氧化还原电位")
    @TableField("ORP")
    private Double orp;

    @ApiModelProperty(value = "溶解氧")
    @TableField("RJY")
    private Double rjy;

    /**
     * Each judgement column sits beside its measured value, and the class computes neither from
     * the other.
     */
    @ApiModelProperty(value = "溶解氧判定")
    @TableField("RJY_DECIDE")
    private Long rjyDecide;

    @ApiModelProperty(value = "氨氮")
    @TableField("NH3")
    private Double nh3;

    @ApiModelProperty(value = "氨氮判定")
    @TableField("NH3_DECIDE")
    private Long nh3Decide;

    @ApiModelProperty(value = "高锰酸盐")
    @TableField("PERMANGANATE")
    private Double permanganate;

    @ApiModelProperty(value = "高锰酸盐判定")
    @TableField("PERMANGANATE_DECIDE")
    private Long permanganateDecide;

    @ApiModelProperty(value = "总磷")
    @TableField("ZL")
    private Double zl;

    @ApiModelProperty(value = "总磷判定")
    @TableField("ZL_DECIDE")
    private Long zlDecide;

    @ApiModelProperty(value = "综合判定")
    @TableField("SYNTHESIZE_DECIDE")
    private Long synthesizeDecide;

    /**
     * Together with the current judgement, this value is what the change direction below compares.
     */
    @ApiModelProperty(value = "之前综合判定")
    @TableField("PRE_SYNTHESIZE_DECIDE")
    private Long preSynthesizeDecide;

    @ApiModelProperty(value = "与上月变化,1上升，2下降，3不变")
    @TableField("CHANGE")
    private Integer change;

    @ApiModelProperty(value = "透明状态")
    @TableField("TRANSPARENCY_STATUS")
    private String transparencyStatus;

    /**
     * 数据位
     */
    @ApiModelProperty(value = "报红位数")
    @TableField("RED_BYTE")
    private String redByte;


    @TableField(value="IS_DELETED",fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;
    
    /**
     * Marked for the auto-fill handler at insert, so callers need not set it.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;
    
    /**
     * Marked for filling on both insert and update.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * The section is referenced by both id and code, and this class does not check that they
     * match.
     */
    @ApiModelProperty(value = "断面id")
    @TableField("FRACTURE_SURFACE_ID")
    private Long fractureSurfaceId;

    @ApiModelProperty(value = "断面编码")
    @TableField("FRACTURE_SURFACE_CODE")
    private String fractureSurfaceCode;

    @ApiModelProperty(value = "特征污染物")
    @TableField("FEATURE_POLLUTION")
    private String featurePollution;

    @ApiModelProperty(value = "控制级别")
    @TableField("CONTRO_LEVEL")
    private String controLevel;

    @ApiModelProperty(value = "数据来源")
    @TableField("DATA_SOURCE")
    private String dataSource;

    @ApiModelProperty(value = "河道类型")
    @TableField("RIVER_TYPE")
    private String riverType;

    @ApiModelProperty(value = "备注")
    @TableField("MEMO")
    private String memo;

}
