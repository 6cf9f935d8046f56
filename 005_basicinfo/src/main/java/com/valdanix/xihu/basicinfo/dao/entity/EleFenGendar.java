/*
 * Maps one row of table STC_ELE_FEN_GENDAR through MyBatis-Plus. Each row holds, for one fence and
 * scenic id at a daily statistics time, the number of people of one sex. Lombok generates the
 * accessors, a builder and both constructors, and the Swagger annotations describe each field for
 * the API documentation.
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
 * EleFenGendar表的实体类
 */
@Builder
@Data
@AllArgsConstructor()
@NoArgsConstructor
@TableName(value = "STC_ELE_FEN_GENDAR")
@ApiModel(value = "EleFenGendar对象", description = "电子围栏性别统计")
public class EleFenGendar implements Serializable {

    /**
     * Kept at 1 so that serialized instances stay readable; changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database's auto-increment column produces this value, so leave it null
     * when building a row to insert.
     */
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
    @ApiModelProperty(value = "统计时间 （每天0点）如2019-01-01 00:00:00")
    @TableField(value = "STC_TIME")
    private LocalDateTime stcTime;

    /**
     * 性别 1.男 2.女
     */
    @ApiModelProperty(value = "性别 1.男 2.女")
    @TableField(value = "SEX")
    private Integer sex;

    /**
     * 数量，人数
     */
    @ApiModelProperty(value = "数量，人数 ")
    @TableField(value = "NUM")
    private Long num;

    /**
     * Callers do not set this; MyBatis-Plus's fill hook sets it. The INSERT strategy limits that
     * filling to inserts, so updates leave the stored creation time alone.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

}
