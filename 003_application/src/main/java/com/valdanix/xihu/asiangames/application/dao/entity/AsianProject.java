/*
 * MyBatis-Plus mapping of the ASIAN_PROJECT table, one row per project. Deletes are logical
 * through IS_DELETED, so rows stay in the table and framework queries skip deleted ones. Links to
 * categories, inventory and organisations are kept only as Long ids, with no object mapping.
 */
package com.valdanix.xihu.asiangames.application.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 亚运项目
 */
@Data
@TableName("ASIAN_PROJECT")
@KeySequence("ASIAN_PROJECT_SEQ")
@ApiModel(value = "AsianProject对象", description = "亚运项目")
public class AsianProject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT means the database does not assign this key; it is either set on the object
     * before insert or drawn from ASIAN_PROJECT_SEQ by MyBatis-Plus key generation.
     */
    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    @ApiModelProperty(value = "项目名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty(value = "项目内容")
    @TableField("CONTENT")
    private String content;

    @ApiModelProperty(value = "项目地址")
    @TableField("ADDRESS")
    private String address;

    /**
     * Each category level has its own column, not a single reference.
     */
    @ApiModelProperty(value = "项目大类")
    @TableField("BIG_TYPE")
    private Long bigType;

    @ApiModelProperty(value = "项目小类")
    @TableField("SMALL_TYPE")
    private Long smallType;

    @ApiModelProperty(value = "项目子类")
    @TableField("CHILD_TYPE")
    private Long childType;

    @ApiModelProperty(value = "盘查对象id")
    @TableField("INVENTORY_ID")
    private Long inventoryId;

    @ApiModelProperty(value = "长度")
    @TableField("LENGTH")
    private Integer length;

    @ApiModelProperty(value = "面积")
    @TableField("AREA")
    private String area;

    @ApiModelProperty(value = "牵头单位id")
    @TableField("LEAD_ORG_ID")
    private Long leadOrgId;

    @ApiModelProperty(value = "责任单位id")
    @TableField("DUTY_ORG_ID")
    private Long dutyOrgId;

    @ApiModelProperty(value = "责任科室id")
    @TableField("DUTY_DEPARTMENT_ID")
    private Long dutyDepartmentId;

    @ApiModelProperty(value = "责任人")
    @TableField("DUTY_PERSON")
    private String dutyPerson;

    @ApiModelProperty(value = "责任人电话")
    @TableField("DUTY_PERSON_PHONE")
    private String dutyPersonPhone;

    @ApiModelProperty(value = "联系人")
    @TableField("CONTRACT_PERSON")
    private String contractPerson;

    @ApiModelProperty(value = "联系人电话")
    @TableField("CONTRACT_PERSON_PHONE")
    private String contractPersonPhone;

    @ApiModelProperty(value = "完成时间")
    @TableField("COMPLETION_TIME")
    private LocalDateTime completionTime;

    @ApiModelProperty(value = "总投资额")
    @TableField("INVEST_PRICE")
    private Double investPrice;

    @TableField("IS_DELETED")
    @TableLogic
    private Integer isDeleted;

    /**
     * No fill strategy is declared on createTime or updateTime, so each one is written only as it
     * was set on the object.
     */
    @TableField("CREATE_TIME")
    private LocalDateTime createTime;

    @TableField("UPDATE_TIME")
    private LocalDateTime updateTime;
}
