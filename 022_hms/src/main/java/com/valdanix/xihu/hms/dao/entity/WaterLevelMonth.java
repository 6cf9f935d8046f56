/*
 * Maps one row of STC_WATER_LEVEL_MONTH, a monthly water level statistic for one hydrological
 * station, for MyBatis-Plus. It has the same columns as the daily entity, and Lombok supplies the
 * accessors, a builder and both constructors.
 */
package com.valdanix.xihu.hms.dao.entity;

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
 * 水位月统计
 */
@Data
@Builder
@TableName(value = "STC_WATER_LEVEL_MONTH")
@KeySequence(value = "STC_WATER_LEVEL_MONTH_ID_SEQ")
@AllArgsConstructor
@NoArgsConstructor
@ApiModel(value = "WaterLevelMonth对象", description = "水位月统计数据")
public class WaterLevelMonth implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * Key type INPUT means the database does not generate the ID. MyBatis-Plus takes it from
     * STC_WATER_LEVEL_MONTH_ID_SEQ only when a key generator is configured; otherwise the caller
     * must set it.
     */
    @ApiModelProperty("主键id")
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;
    /**
     * 水文站id
     */
    @ApiModelProperty("水文站id")
    @TableField(value = "HYD_STA_ID")
    private Long hydStaId;
    /**
     * 水位均值
     */
    @ApiModelProperty("水位均值")
    @TableField(value = "AVG_VALUE")
    private Double avgValue;
    /**
     * 累计值
     */
    @ApiModelProperty("累计值")
    @TableField(value = "TOTAL_VALUE")
    private Double totalValue;

    /**
     * By its description, this holds day 1 of the covered month at 00:00:00, so each month of a
     * station maps to a single timestamp.
     */
    @ApiModelProperty("统计时间 月 时间 -1 00:00:00")
    @TableField("STC_TIME")
    private LocalDateTime stcTime;

    /**
     * Set only through a MetaObjectHandler: on insert here, and on insert and update for
     * UPDATE_TIME.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

}
