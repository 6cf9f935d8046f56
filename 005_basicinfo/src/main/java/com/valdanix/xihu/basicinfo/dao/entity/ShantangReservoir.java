/*
 * Maps rows of the BASIC_SHANTANG_RESERVOIR table to MyBatis-Plus, one row per pond or reservoir
 * project. Lombok generates the accessors, builder and constructors, and Swagger annotations
 * describe the fields for API docs. Soft deletion and the timestamp fields are handled through
 * MyBatis-Plus annotations rather than by callers.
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

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("BASIC_SHANTANG_RESERVOIR")
@ApiModel(value="ShantangReservoir对象", description="")
public class ShantangReservoir implements Serializable {

    private static final long serialVersionUID=1L;

    /**
     * The database assigns the key by auto-increment, so leave it null when inserting;
     * MyBatis-Plus writes the generated value back after insert.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Marked for auto-fill on both insert and update, whereas CREATE_TIME is marked for insert
     * only.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "项目编码")
    @TableField("PROJECT_CODE")
    private String projectCode;

    @ApiModelProperty(value = "项目名称")
    @TableField("PROJECT_NAME")
    private String projectName;

    @ApiModelProperty(value = "经纬度")
    @TableField("LON_LAT")
    private String lonLat;

    @ApiModelProperty(value = "所在地区")
    @TableField("LOCATION_AREA")
    private String locationArea;

    @ApiModelProperty(value = "所在村庄")
    @TableField("LOCATION_VILLAGE")
    private String locationVillage;

    @ApiModelProperty(value = "河道id")
    @TableField("RIVER_ID")
    private Long riverId;

    @ApiModelProperty(value = "工程类型，水库类别")
    @TableField("CATEGORY_ID")
    private Integer categoryId;

    @ApiModelProperty(value = "山塘类型，水库类型")
    @TableField("TYPE_ID")
    private Integer typeId;

    @ApiModelProperty(value = "工程等级")
    @TableField("PROJECT_LEVEL_ID")
    private Integer projectLevelId;

    @ApiModelProperty(value = "完工时间")
    @TableField("OVER_TIME")
    private LocalDateTime overTime;

    @ApiModelProperty(value = "是否竣工验收")
    @TableField("IS_ACCEPT")
    private Integer isAccept;

    @ApiModelProperty(value = "竣工验收时间")
    @TableField("ACCEPT_TIME")
    private LocalDateTime acceptTime;

    @ApiModelProperty(value = "是否有闸门")
    @TableField("IS_GATE")
    private Integer isGate;

    @ApiModelProperty(value = "是否有备用电源")
    @TableField("IS_BACKUP_POWER")
    private Integer isBackupPower;

    @ApiModelProperty(value = "影响乡镇")
    @TableField("INFLUENCE_TOWN")
    private String influenceTown;

    @ApiModelProperty(value = "建设情况")
    @TableField("BUILD_INFO")
    private String buildInfo;

    @ApiModelProperty(value = "备注")
    @TableField("REMARK")
    private String remark;

    /**
     * Ponds and reservoirs share this table, so queries that want one kind must filter on this
     * value, 1 for pond and 2 for reservoir.
     */
    @ApiModelProperty(value = "大类型 1：山塘 2：水库")
    @TableField("BIG_TYPE")
    private Integer bigType;

    @TableField("USER_CREATE_ID")
    private Long userCreateId;

    @TableField("USER_UPDATE_ID")
    private Long userUpdateId;

    @TableField("SHAPE")
    private String shape;

    @ApiModelProperty(value = "镇街id")
    @TableField("DIVISION_ID")
    private Long divisionId;

    @ApiModelProperty(value = "排序字段")
    @TableField("ORDER_FIELD")
    private Long orderField;


}
