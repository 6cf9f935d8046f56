/*
 * MyBatis-Plus entity for one row of BASIC_PUBLICITY, describing a river, gate or pump with its
 * address, managing and maintaining units and their phone numbers, plus reply status. Lombok
 * generates accessors, a builder and both constructors. The mapper fills audit and deletion
 * columns itself, so callers set only the business fields.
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

/**
 * 对外宣传
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("BASIC_PUBLICITY")
@ApiModel(value="Publicity对象", description="对外宣传")
public class Publicity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves key generation to the database, so id stays null when inserting and is
     * read back afterwards.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("主体id")
    @TableField("ENTITY_ID")
    private Long entityId;

    @ApiModelProperty("主体名称")
    @TableField("ENTITY_NAME")
    private String entityName;

    /**
     * Coded as 1 for a river, 2 for a gate and 3 for a pump; other values are not checked here.
     */
    @ApiModelProperty("主体类型  河道1  闸2 泵3")
    @TableField("ENTITY_TYPE")
    private Integer entityType;

    @ApiModelProperty("地址")
    @TableField("ADDRESS")
    private String address;

    @ApiModelProperty("管理单位名称")
    @TableField("MANAGE_ORG_NAME")
    private String manageOrgName;

    @ApiModelProperty("养护单位名称")
    @TableField("CURING_ORG_NAME")
    private String curingOrgName;

    @ApiModelProperty("管理单位联系电话")
    @TableField("MANAGE_ORG_CONTACT")
    private String manageOrgContact;

    @ApiModelProperty("养护单位联系电话")
    @TableField("CURING_ORG_CONTACT")
    private String curingOrgContact;

    @ApiModelProperty("描述")
    @TableField("DESCRIPTION")
    private String description;

    @ApiModelProperty("是否回复 0否 1是")
    @TableField("IS_REPLY")
    private Integer isReply;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * INSERT_UPDATE lets the meta-object handler stamp this on both insert and update, while
     * createTime is stamped only on insert.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @ApiModelProperty("功能名称")
    @TableField(value = "FUNCTION_NAME")
    private String functionName;
}
