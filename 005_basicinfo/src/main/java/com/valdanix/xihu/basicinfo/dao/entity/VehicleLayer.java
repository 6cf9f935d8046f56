/*
 * Maps one row of the BASIC_VEHICLE_LAYER table to a MyBatis-Plus entity, with Lombok generating
 * accessors, a builder and both constructors, and Swagger annotations describing fields for the
 * API model.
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
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

@TableName("BASIC_VEHICLE_LAYER")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "VehicleLayer对象", description = "")
public class VehicleLayer implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates this key on insert, so objectid is left null when building a new row.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField("VEHICLE_LOCATION_ID")
    private Long vehicleLocationId;

    @ApiModelProperty("名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty("车船编号")
    @TableField("CODE")
    private String code;

    @ApiModelProperty("类型")
    @TableField("VEHICLE_TYPE")
    private String vehicleType;

    @ApiModelProperty("是否在线")
    @TableField("IS_ONLINE")
    private Integer isOnline;

    /**
     * Logical-delete flag: MyBatis-Plus turns mapper deletes into updates of this column and adds
     * a not-deleted condition to its generated queries.
     */
    @TableLogic
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled on both insert and update, unlike createTime, which is filled only on insert.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

}
