/*
 * Maps STC_ELE_FEN_AGE through MyBatis-Plus, each row holding a head count for one electric fence,
 * one daily statistics time and one age band, with Swagger annotations describing the fields for
 * API docs.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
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
 * 电子围栏年龄统计
 * </p>
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@TableName("STC_ELE_FEN_AGE")
@ApiModel(value="EleFenAge对象", description="电子围栏年龄统计")
public class EleFenAge implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "围栏id")
    @TableField("ELECTRIC_FENCE_ID")
    private Long electricFenceId;

    @ApiModelProperty(value = "风景id(电信那边对应的唯一id)")
    @TableField("SCENIC_ID")
    private String scenicId;

    @ApiModelProperty(value = " 统计时间 （每天0点）如2019-01-01 00:00:00")
    @TableField("STC_TIME")
    private LocalDateTime stcTime;

    /**
     * Only the band code is stored, so reading a row needs this code table, for example type 3
     * means the 24-30 band.
     */
    @ApiModelProperty(value = "1.<17 2.17-24 3.24-30 4.30-40 5.40-50 6.>=50岁")
    @TableField("TYPE")
    private Integer type;

    @ApiModelProperty(value = "数量，人数 ")
    @TableField("NUM")
    private Long num;

    /**
     * Marked for filling on insert, so callers leave it null; having no ApiModelProperty, it gets
     * no description in the API docs.
     */
    @TableField(value = "CREATE_TIME",fill = FieldFill.INSERT)
    private LocalDateTime createTime;


}
