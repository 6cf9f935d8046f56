/*
 * Maps one row of BASIC_ORDER_KEEPING, an order-keeping assignment: the owning squad, the unit on
 * duty, its start and end time, the person responsible with a phone number, and a road id.
 * MyBatis-Plus reads and writes it through the column annotations, while Lombok supplies
 * accessors, a builder, both constructors and value-based equality.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * <p>
 * 保序信息
 * </p>
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("BASIC_ORDER_KEEPING")
@ApiModel(value="OrderKeeping对象", description="保序信息")
public class OrderKeeping implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, so new rows are inserted with a
     * null id.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "所属中队id")
    @TableField("LAW_ENFORCE_ID")
    private Long lawEnforceId;

    @ApiModelProperty(value = "保序分队")
    @TableField("ORDER_KEEPING_UNIT")
    private String orderKeepingUnit;

    @ApiModelProperty(value = "开始时间")
    @TableField("ORDER_START_TIME")
    private LocalDateTime orderStartTime;

    @ApiModelProperty(value = "结束时间")
    @TableField("ORDER_END_TIME")
    private LocalDateTime orderEndTime;

    @ApiModelProperty(value = "保序责任人")
    @TableField("ORDER_DUTY_MAN")
    private String orderDutyMan;

    @ApiModelProperty(value = "联系电话")
    @TableField("ORDER_DUTY_PHONE")
    private String orderDutyPhone;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * FieldFill.INSERT lets a registered MyBatis-Plus meta-object handler set this on insert, and
     * FieldFill.INSERT_UPDATE below also covers updates.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "执法道路id")
    @TableField("LAW_ENFO_ROAD_ID")
    private Long lawEnfoRoadId;

}
