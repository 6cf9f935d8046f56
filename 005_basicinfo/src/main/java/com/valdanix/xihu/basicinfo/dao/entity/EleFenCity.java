/*
 * Maps one row of STC_ELE_FEN_CITY to a MyBatis-Plus entity: a per-city count for a fence and
 * scenic id at a daily statistic time. Lombok generates the accessors, equals, hashCode, toString,
 * both constructors and a builder, so rows can be built with EleFenCity.builder() before they are
 * passed to a mapper.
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
* 描述：电子围栏省内城市统计
*/
@ApiModel(value="EleFenCity对象", description="电子围栏省内城市统计")
@TableName("STC_ELE_FEN_CITY")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class EleFenCity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates this key, so leave it null when building a new row; MyBatis-Plus
     * writes the generated value back after insert.
     */
    @TableId(value = "ID", type = IdType.AUTO)
            private Long id;

        @ApiModelProperty(value = "围栏id")
    @TableField("ELECTRIC_FENCE_ID")
    private Long electricFenceId;

        @ApiModelProperty(value = "风景id(电信那边对应的唯一id)")
    @TableField("SCENIC_ID")
    private String scenicId;

        @ApiModelProperty(value = "统计时间 （每天0点）如2019-01-01 00:00:00")
    @TableField("STC_TIME")
    private LocalDateTime stcTime;

        @ApiModelProperty(value = "城市名称")
    @TableField("CITY_NAME")
    private String cityName;

        @ApiModelProperty(value = "数量，人数 ")
    @TableField("NUM")
    private Long num;

        @TableField(value = "CREATE_TIME",fill= FieldFill.INSERT)
        private LocalDateTime createTime;

}
