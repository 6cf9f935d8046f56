/*
 * Maps one row of the BASIC_POLDER table to an object through MyBatis-Plus, with Lombok generating
 * accessors, both constructors and a builder, and Swagger annotations describing the fields that
 * carry them to API documentation. The database assigns the id on insert. The @TableLogic marker
 * makes MyBatis-Plus treat deletes as updates of IS_DELETED and filter deleted rows out of its
 * generated queries. The deletion flag and creation time are marked for automatic fill on insert,
 * and the update time on both insert and update, so callers need not set them.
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
import lombok.ToString;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Polder对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
@TableName("BASIC_POLDER")
@ApiModel(value = "Polder对象", description = "圩区")
public class Polder implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while fields change; altering it makes
     * older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(value = "OBJECTID" , type = IdType.AUTO)
    private Long objectid;

    /**
     * 顶点
     */
    @TableField("SHAPE")
    private String shape;


    /**
     * 名称
     */
    @ApiModelProperty("名称")
    @TableField("NAME")
    private String name;

    /**
     * 负责单位id
     */
    @ApiModelProperty("负责单位id")
    @TableField("CHARGE_ORG_ID")
    private Long chargeOrgId;

    /**
     * 联系人
     */
    @ApiModelProperty("联系人")
    @TableField("CONTACT")
    private String contact;

    /**
     * 联系人电话
     */
    @ApiModelProperty("联系电话")
    @TableField("CONTACT_PHONE")
    private String contactPhone;

    /**
     * 方案文件Id
     */
    @ApiModelProperty("方案文件id")
    @TableField("PLAN_FILE_ID")
    private String planFileId;

    /**
     * 视频文件Id
     */
    @ApiModelProperty("视频文件id")
    @TableField("VIDEO_FILE_ID")
    private String videoFileId;

    /**
     * 是否删除
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * 创建时间
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    /**
     * 所属镇街id
     */
    @ApiModelProperty("所属镇街id")
    @TableField("DIVISION_ID")
    private Long divisionId;
}
