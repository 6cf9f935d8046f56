/*
 * Maps one row of the STC_WATER_QUALITY_HOUR table to a MyBatis-Plus entity with a station id, a
 * factor type, the hour's average and total values and the statistic time. Lombok generates the
 * accessors, the builder and both constructors.
 */
package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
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
import java.time.LocalDateTime;

/**
 * <p>
 *  小时统计水质数据
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("STC_WATER_QUALITY_HOUR")
@KeySequence("WATER_QUALITY_HOUR_ID")
@ApiModel(value = "WaterQualityHour对象", description = "水质小时统计数据")
public class WaterQualityHour implements Serializable {

    private static final long serialVersionUID = 1L;
    
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty(value = "水质站点id")
    @TableField("WQ_STA_ID")
    private Long wqStaId;

    @ApiModelProperty(value = "小时平均数值")
    @TableField("AVG_VALUE")
    private Double avgValue;

    @ApiModelProperty(value = "小时总的数值")
    @TableField("TOTAL_VALUE")
    private Double totalValue;

    @TableField("STC_TIME")
    private LocalDateTime stcTime;

    /**
     * Filled automatically only on insert, so updates never overwrite it.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled automatically on insert and again on each update.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "监测因子类型：1.PH值、2.浊度、3.水温、4.电导率、5.溶解氧、6.氨氮、7.COD、8.总磷")
    @TableField("FACTOR_TYPE")
    private Integer factorType;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    private Integer isDeleted;

}
