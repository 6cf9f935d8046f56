/*
 * Maps one row of table STC_ELE_FEN_PROVINCE through MyBatis-Plus. Each row holds, for one fence
 * and scenic id at a daily statistics time, the number of people counted under one province name.
 * Its columns match the sex-based statistics entity except that provinceName takes the place of
 * sex, and Lombok generates the accessors, builder and constructors.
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
 * EleFenProvince表的实体类
 */
@Builder
@Data
@AllArgsConstructor()
@NoArgsConstructor
@TableName(value = "STC_ELE_FEN_PROVINCE")
@ApiModel(value = "EleFenProvince对象", description = "电子围栏省份统计")
public class EleFenProvince implements Serializable {

    /**
     * Kept at 1 so that serialized instances stay compatible; changing it breaks deserialization
     * of instances written under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty(value = " 主键")
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * 围栏id
     */
    @ApiModelProperty(value = "围栏id")
    @TableField(value = "ELECTRIC_FENCE_ID")
    private Long electricFenceId;

    /**
     * 风景id(电信那边对应的唯一id)
     */
    @ApiModelProperty(value = "风景id(电信那边对应的唯一id)")
    @TableField(value = "SCENIC_ID")
    private String scenicId;

    /**
     * 统计时间 （每天0点）如2019-01-01 00:00:00
     */
    @ApiModelProperty(value = " 统计时间 （每天0点）如2019-01-01 00:00:00")
    @TableField(value = "STC_TIME")
    private LocalDateTime stcTime;

    /**
     * 省份名称
     */
    @ApiModelProperty(value = "省份名称")
    @TableField(value = "PROVINCE_NAME")
    private String provinceName;

    /**
     * 数量，人数
     */
    @ApiModelProperty(value = "数量，人数 ")
    @TableField(value = "NUM")
    private Long num;

    /**
     * MyBatis-Plus's fill hook sets this only on insert, so it records when the row was created
     * and update fills leave it unchanged.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

}
