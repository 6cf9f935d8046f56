/*
 * MyBatis-Plus entity mapping one row of table STC_MAN_HOLE_DAY, which ties a manhole's id, code
 * and IMEI to an average value and a statistics time. Lombok generates the accessors,
 * equals/hashCode, builder and both constructors. The two audit timestamps are marked for
 * automatic fill, createTime on insert and updateTime on insert and update.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@TableName("STC_MAN_HOLE_DAY")
@KeySequence("STC_MAN_HOLE_DAY_SEQ")
@ApiModel(value = "ManHoleDay对象", description = "窨井天统计")
@Builder
@AllArgsConstructor
@Data
@NoArgsConstructor
public class ManHoleDay implements Serializable {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    /**
     * 窨井id
     */
    @ApiModelProperty("窨井id")
    @TableField("MAN_HOLE_ID")
    private Long manHoleId;

    /**
     * 窨井编码
     */
    @ApiModelProperty("窨井编码")
    @TableField("MAN_HOLE_CODE")
    private String manHoleCode;

    /**
     * 窨井平均值
     */
    @ApiModelProperty("窨井平均值")
    @TableField("AVG_VALUE")
    private Double avgValue;

    /**
     * imei
     */
    @ApiModelProperty("imei")
    @TableField("MAN_HOLE_IMEI")
    private String manHoleImei;

    /**
     * 统计时间
     */
    @ApiModelProperty("统计时间")
    @TableField("STC_TIME")
    private LocalDateTime stcTime;

    /**
     * CREATE_TIME
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * UPDATE_TIME
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

}
