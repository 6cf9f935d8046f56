/*
 * Holds one temporarily stored waterlogging-point record as a MyBatis-Plus entity mapped to table
 * BASIC_PONDING_POINT_TEMPORARY, with Lombok generating accessors, equals/hashCode, toString, a
 * builder and both constructors. Fields cover location, administrative area, reported-problem
 * details and workflow flags, and the Swagger annotations describe them in API docs.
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
 * <p>
 * 积水点暂存
 * </p>
 *
 */

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor

@TableName("BASIC_PONDING_POINT_TEMPORARY")
@ApiModel(value = "PondingPointTemporary对象", description = "积水点暂存")
public class PondingPointTemporary implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database assigns the key on insert, so new objects should leave this
     * null.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @ApiModelProperty("名称")
    @TableField("NAME")
    private String name;

    @ApiModelProperty("所在道路")
    @TableField("BELONG_ROAD")
    private String belongRoad;

    /**
     * Coordinates are kept as text, so nothing here checks that they parse as numbers; callers
     * must convert them.
     */
    @ApiModelProperty("经度")
    @TableField("LONGITUDE")
    private String longitude;

    @ApiModelProperty("纬度")
    @TableField("LATITUDE")
    private String latitude;

    @ApiModelProperty("所在镇街id")
    @TableField("DIVISION_ID")
    private Long divisionId;

    @ApiModelProperty("所在社区id")
    @TableField("COMMUNITY_ID")
    private Long communityId;

    @TableField(value = "IS_DELETED" , fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * Filled only on insert, so it keeps the original creation time across later updates.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * Filled on both insert and update, so it tracks the latest write.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @ApiModelProperty("防御任务id")
    @TableField("DEFENSE_TASK_ID")
    private Long defenseTaskId;

    @ApiModelProperty("数源系统值")
    @TableField("DATA_SOURCE_VALUE")
    private Integer dataSourceValue;

    @ApiModelProperty("任务号")
    @TableField("TASK_NUMBER")
    private String taskNumber;

    @ApiModelProperty("问题状态")
    @TableField("QUESTION_STATUS")
    private String questionStatus;

    /**
     * Stored as an integer code, using the values listed in the description.
     */
    @ApiModelProperty("问题类型 1事件 2有奖举报")
    @TableField("PROBLEM")
    private Integer problem;

    @ApiModelProperty("问题来源 1信息采集员上报 2有奖举报")
    @TableField("PROBLEM_SOURCE")
    private Integer problemSource;

    @ApiModelProperty("大类")
    @TableField("TYPE_1")
    private Integer type1;

    @ApiModelProperty("小类")
    @TableField("TYPE_2")
    private Integer type2;

    /**
     * Only the codes 2 and 4 are documented here; the column itself accepts any integer.
     */
    @ApiModelProperty("积水点状态 2.待处置 4.已处置")
    @TableField("STATUS")
    private Integer status;

    @ApiModelProperty("上报时间")
    @TableField("REPORT_TIME")
    private LocalDateTime reportTime;

    @ApiModelProperty("面积")
    @TableField("AREA")
    private Double area;

    @ApiModelProperty("深度")
    @TableField("DEPTH")
    private Double depth;

    @ApiModelProperty("地址")
    @TableField("ADDRESS")
    private String address;

    @ApiModelProperty("描述")
    @TableField("DESCRIPTION")
    private String description;

    @ApiModelProperty("区县")
    @TableField("COUNTRY")
    private String county;

    @ApiModelProperty("所属圩区id")
    @TableField("POLDER_ID")
    private Long polderId;

    @ApiModelProperty("编号")
    @TableField("CODE")
    private String code;

    /**
     * Stored as integer flags rather than booleans.
     */
    @ApiModelProperty("是否重复")
    @TableField("IS_REPEAT")
    private Integer isRepeat;

    @ApiModelProperty("是否完整")
    @TableField("IS_COMPLETE")
    private Integer isComplete;

    /**
     * Separates rows still held as drafts (0) from submitted ones (1).
     */
    @ApiModelProperty("是否提交 0.未提交 1.已提交")
    @TableField("IS_SUBMIT")
    private Integer isSubmit;

}
