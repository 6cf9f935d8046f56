/*
 * Maps one row of the serv_sampling_point table to a MyBatis-Plus entity whose fields are bound to
 * columns by explicit names. The ID is generated by the database (IdType.AUTO) and written back to
 * the entity after insert. Because the deleted flag carries @TableLogic, MyBatis-Plus deletes set
 * the flag instead of removing the row, and its generated queries skip flagged rows. The deleted
 * flag and create time are marked for automatic fill on insert, and the update time on both insert
 * and update.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * The builder needs the all-args constructor, and the no-args constructor lets the mapper create
 * instances when reading rows.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("serv_sampling_point")
public class SamplingPoint implements Serializable {

    /**
     * A fixed value keeps earlier serialized instances readable as long as field changes stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;
    /**
     * 管理单位id
     */
    @TableField(value = "ORG_ID")
    @ApiModelProperty(value = "管理单位id")
    private Long orgId;

    /**
     * 行政区划id
     */
    @TableField(value = "DIVISION_ID")
    @ApiModelProperty(value = "行政区划id")
    private Long divisionId;

    /**
     * 所属河道id
     */
    @TableField(value = "BELONG_RIVER_ID")
    @ApiModelProperty(value = "所属河道id")
    private Long belongRiverId;

    /**
     * 名称
     */
    @TableField(value = "NAME")
    private String name;

    /**
     * Wrapper type, so a null column value stays null instead of becoming zero.
     */
    @TableField(value = "YIELD")
    private Double yield;

    /**
     * 位置
     */
    @TableField(value = "POSITION")
    private String position;

    /**
     * 期
     */
    @TableField(value = "PERIOD")
    private Integer period;

    /**
     * 频次
     */
    @TableField(value = "FREQUENCY")
    private Integer frequency;

    /**
     * 备注
     */
    @TableField(value = "REMARK")
    private String remark;

    /**
     * 图片
     */
    @TableField(value = "PICS")
    private String pics;

    /**
     * 其它文件
     */
    @TableField(value = "FILES")
    private String files;

    /**
     * 删除标记
     */
    @TableLogic
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    private Boolean deleted;

    /**
     * 删除时间
     */
    @TableField(value = "DELETE_TIME")
    private LocalDateTime deleteTime;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 创建人用户id
     */
    @TableField(value = "CREATOR_ID")
    private String creatorId;

    /**
     * 修改时间
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * 修改人 userId
     */
    @TableField(value = "UPDATE_USER_ID")
    private String updateUserId;

}
