/*
 * Maps one row of STC_WATER_QUALITY_MONTH for MyBatis-Plus: a monthly statistic of one monitoring
 * factor at one water quality station. Lombok generates the accessors, a builder and both
 * constructors. The id is INPUT-typed and is taken from the WATER_QUALITY_MONTH_ID sequence named
 * by @KeySequence before insert. The create and update times are left to the fill handler, and
 * IS_DELETED is the logical-delete flag, so BaseMapper deletes and selects honour it.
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
 * WaterQualityMonth实体对象
 *
 **/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("STC_WATER_QUALITY_MONTH")
@KeySequence("WATER_QUALITY_MONTH_ID")
@ApiModel(value = "WaterQualityMonth对象", description = "水质月统计数据")
public class WaterQualityMonth implements Serializable {

    /**
     * Stays constant so serialized instances remain readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    /**
     * The station whose readings this row summarises; it is read together with factorType and
     * stcTime.
     */
    @ApiModelProperty(value = "水质站点id")
    @TableField(value = "WQ_STA_ID")
    private Long wqStaId;

    /**
     * A nullable wrapper, so a month with no computed average can be stored as null rather than 0.
     */
    @ApiModelProperty(value = "每月的平均值")
    @TableField(value = "AVG_VALUE")
    private Double avgValue;

    @ApiModelProperty(value = "每月的总值")
    @TableField(value = "TOTAL_VALUE")
    private Double totalValue;

    /**
     * The period the statistic is recorded for, held without a time zone.
     */
    @ApiModelProperty(value = "统计时间")
    @TableField(value = "STC_TIME")
    private LocalDateTime stcTime;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * 是否删除
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * 监测因子类型：
     * 1.PH值，2.浊度，3.水温，4.电导率，5.溶解氧，6.氨氮，7.COD，8.总磷
     */
    @ApiModelProperty(value = "监测因子类型：1.PH值、2.浊度、3.水温、4.电导率、5.溶解氧、6.氨氮、7.COD、8.总磷")
    @TableField("FACTOR_TYPE")
    private Integer factorType;

}
