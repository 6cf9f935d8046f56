/*
 * Maps one row of STC_RAIN_FALL_MONTH, the monthly counterpart of the daily rainfall entity with
 * the same columns, for MyBatis-Plus persistence and Swagger documentation. Lombok supplies the
 * accessors, a builder and both constructors, and RAIN_FALL_MONTH_ID_SEQ is named as the key
 * sequence.
 */
package com.valdanix.xihu.hms.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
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
 * 雨量月统计数据
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("STC_RAIN_FALL_MONTH")
@KeySequence("RAIN_FALL_MONTH_ID_SEQ")
@ApiModel(value = "RainFallMonth对象", description = "雨量月统计数据")
public class RainFallMonth implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableField("ID")
    @ApiModelProperty("主键id")
    private Long id;

    @TableField("HYD_STA_ID")
    @ApiModelProperty("水位站id")
    private Long hydStaId;

    @TableField("AVG_VALUE")
    @ApiModelProperty("雨量均值")
    private Double avgValue;

    @TableField("TOTAL_VALUE")
    @ApiModelProperty("累计值")
    private Double totalValue;

    /**
     * Its API description says the month is stored as the first day of that month at 00:00:00, so
     * only the year and month carry meaning.
     */
    @TableField("STC_TIME")
    @ApiModelProperty("统计时间 月 时间 -1 00:00:00")
    private LocalDateTime stcTime;

    /**
     * Filled automatically on insert only, while updateTime below is filled on insert and again on
     * each update.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    @ApiModelProperty("更新时间")
    private LocalDateTime updateTime;

}
