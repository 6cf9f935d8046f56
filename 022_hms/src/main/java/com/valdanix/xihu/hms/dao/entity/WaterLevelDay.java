/*
 * Maps one row of STC_WATER_LEVEL_DAY, a daily water level statistic for one hydrological station,
 * for MyBatis-Plus. Lombok generates the accessors, a builder and both constructors, and Swagger
 * annotations describe the fields for the API docs.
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
 * 水位天统计
 */
@Data
@TableName(value = "STC_WATER_LEVEL_DAY")
@KeySequence(value = "STC_WATER_LEVEL_DAY_ID_SEQ")
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel(value = "WaterLevelDay对象", description = "水位天统计数据")
public class WaterLevelDay implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * Key type INPUT means the database does not generate the ID. Together with the class-level
     * sequence, MyBatis-Plus fills it from STC_WATER_LEVEL_DAY_ID_SEQ when a key generator is
     * configured; otherwise the caller must set it.
     */
    @ApiModelProperty("主键")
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

    @ApiModelProperty("统计时间")
    @TableField("STC_TIME")
    private LocalDateTime stcTime;

    /**
     * MyBatis-Plus fills this on insert, and UPDATE_TIME below on insert and update, only through
     * a registered MetaObjectHandler.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
