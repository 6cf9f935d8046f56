/*
 * Maps one row of table BASIC_PONDING_ORDER, a waterlogging point order, through MyBatis-Plus
 * annotations, while Lombok generates accessors, equals, hashCode, a builder and both
 * constructors, and Swagger documents the fields.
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
 * @description:PondingOrder对象   积水点订单
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TableName(value = "BASIC_PONDING_ORDER")
@ApiModel(value = "PondingOrder对象", description = "积水点订单")
public class PondingOrder implements Serializable {

    /**
     * Kept fixed so serialized instances stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database auto-increment column supplies this on insert, so leave it null when building a
     * new order.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "积水点id")
    @TableField(value = "PONDING_ID")
    private Long pondingId;

    @ApiModelProperty(value = "状态")
    @TableField(value = "STATUS")
    private Integer status;

    @ApiModelProperty(value = "处置单位id")
    @TableField(value = "CURING_ORG_ID")
    private Long curingOrgId;

    @ApiModelProperty(value = "处置内容")
    @TableField(value = "DISPOSAL_CONTENT")
    private String disposalContent;

    /**
     * Holds the deadline as a point in time, whereas timeLength holds the allowed duration in
     * hours.
     */
    @ApiModelProperty(value = "处置时限")
    @TableField(value = "DISPOSAL_TIME")
    private LocalDateTime disposalTime;

    /**
     * Uses 0 for not submitted and 1 for submitted; being an Integer, it may also be null.
     */
    @ApiModelProperty(value = "是否提交 0.未提交 1.已提交")
    @TableField(value = "IS_SUBMIT")
    private Integer isSubmit;

    @ApiModelProperty(value = "进行派单的人员id（操作人员）")
    @TableField(value = "DIS_STAFF_ID")
    private Long disStaffId;

    @ApiModelProperty(value = "操作时间")
    @TableField(value = "ACTION_TIME")
    private LocalDateTime actionTime;

    /**
     * MyBatis-Plus fills this on insert, not the caller.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * MyBatis-Plus fills this on both insert and update.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "处置时限长度（小时）")
    @TableField(value = "TIME_LENGTH")
    private Long timeLength;

}
