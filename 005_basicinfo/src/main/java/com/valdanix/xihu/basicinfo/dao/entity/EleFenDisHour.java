/*
 * Maps one row of STC_ELE_FEN_DIS_HOUR, which holds hourly population counts for a fence and
 * scenic id, to a MyBatis-Plus entity. Lombok supplies the accessors, equals, hashCode, toString,
 * both constructors and a builder, and MyBatis-Plus uses the no-args constructor to create
 * instances from query results.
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
* 描述：电子围栏人员分布(小时)
*/
@ApiModel(value="EleFenDisHour对象", description="电子围栏人员分布(小时)")
@TableName("STC_ELE_FEN_DIS_HOUR")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class EleFenDisHour implements Serializable {

    /**
     * Keep this value fixed, because changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

        /**
         * The database assigns this auto-increment key, so leave it null on insert.
         */
        @ApiModelProperty(value = "主键")
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

        @ApiModelProperty(value = "围栏id")
    @TableField("ELECTRIC_FENCE_ID")
    private Long electricFenceId;

        @ApiModelProperty(value = "风景id(电信那边对应的唯一id)")
    @TableField("SCENIC_ID")
    private String scenicId;

        @ApiModelProperty(value = "统计时间 （每小时）如2019-01-01 01:00:00")
    @TableField("STC_TIME")
    private LocalDateTime stcTime;

        /**
         * The counts are boxed Longs, so a NULL column reads back as null rather than 0, and
         * unboxing one without a check throws NullPointerException.
         */
        @ApiModelProperty(value = "常驻人口数量")
    @TableField("LIVE_NUM")
    private Long liveNum;

        @ApiModelProperty(value = "流动人口数量")
    @TableField("FLOW_NUM")
    private Long flowNum;

        @ApiModelProperty(value = "总人口数量")
    @TableField("TOTAL_NUM")
    private Long totalNum;

        @ApiModelProperty(value = "流入人口数量")
    @TableField("IN_NUM")
    private Long inNum;

        @ApiModelProperty(value = "流出人口数量")
    @TableField("OUT_NUM")
    private Long outNum;

        @ApiModelProperty(value = "最后时刻的人口数量")
    @TableField("LAST_NUM")
    private Long lastNum;

        /**
         * This field is filled automatically on insert only, because no update fill is declared.
         */
        @TableField(value = "CREATE_TIME",fill= FieldFill.INSERT)
    private LocalDateTime createTime;

}
