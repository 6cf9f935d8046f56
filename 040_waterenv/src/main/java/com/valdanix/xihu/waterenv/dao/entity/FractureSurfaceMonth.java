package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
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

@TableName("FRACTURE_SURFACE_MONTH")
@KeySequence("FRACTURE_SURFACE_M_ID_SEQUENCE")
@ApiModel(value="FractureSurfaceMonth对象", description="")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FractureSurfaceMonth implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.INPUT)
    @TableField("OBJECTID")
    private Long objectid;

    @ApiModelProperty(value = "时间")
    @TableField("TIME")
    private Long time;

    @ApiModelProperty(value = "总数")
    @TableField("SURFACE_TOTAL")
    private Integer surfaceTotal;

    @ApiModelProperty(value = "一类数量")
    @TableField("ONE_COUNT")
    private Integer oneCount;

    @ApiModelProperty(value = "二类数量")
    @TableField("TWO_COUNT")
    private Integer twoCount;

    @ApiModelProperty(value = "三类数量")
    @TableField("THREE_COUNT")
    private Integer threeCount;

    @ApiModelProperty(value = "四类数量")
    @TableField("FOUR_COUNT")
    private Integer fourCount;

    @ApiModelProperty(value = "五类数量")
    @TableField("FIVE_COUNT")
    private Integer fiveCount;

    /**
     * This sixth column holds the worse-than-class-V count, not a class six.
     */
    @ApiModelProperty(value = "劣五类数量")
    @TableField("SIX_COUNT")
    private Integer sixCount;

    /**
     * The averages are boxed Doubles and the counts boxed Integers, so an unset field stays null
     * instead of defaulting to zero.
     */
    @ApiModelProperty(value = "氨氮均值")
    @TableField("AVG_NH3")
    private Double avgNh3;

    @ApiModelProperty(value = "总磷均值")
    @TableField("AVG_ZL")
    private Double avgZl;

    @ApiModelProperty(value = "高锰酸盐平均值")
    @TableField("AVG_PERMANGANATE")
    private Double avgPermanganate;


}
