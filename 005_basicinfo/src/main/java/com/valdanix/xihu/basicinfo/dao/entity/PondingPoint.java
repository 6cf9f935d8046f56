/*
 * Maps one row of the BASIC_PONDING_POINT table, a waterlogging point, to a MyBatis-Plus entity
 * that Lombok gives accessors, equality, a builder and both constructors. Its columns cover
 * location, town and community, plan and video files, defense-task binding, the report and
 * disposal workflow, and audit times. MyBatis-Plus manages the logical-delete and timestamp
 * fields, so callers normally leave them unset.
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
 * 积水点
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("BASIC_PONDING_POINT")
@ApiModel(value = "PondingPoint对象", description = "积水点")
public class PondingPoint implements Serializable {

    /**
     * Serialized instances stay readable only while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database generates the key on insert, so it is null before saving and MyBatis-Plus
     * writes the generated value back here afterwards.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;
    /**
     * Geometry is kept as raw text and is not checked against longitude or latitude.
     */
    @TableField(value = "SHAPE")
    private String shape;
    @ApiModelProperty(value = "名称")
    @TableField(value = "NAME")
    private String name;
    @ApiModelProperty(value = "所在道路")
    @TableField(value = "BELONG_ROAD")
    private String belongRoad;
    /**
     * Coordinates are strings, so numeric comparisons or range checks must parse them first.
     */
    @ApiModelProperty(value = "经度")
    @TableField(value = "LONGITUDE")
    private String longitude;
    @ApiModelProperty(value = "纬度")
    @TableField(value = "LATITUDE")
    private String latitude;
    @ApiModelProperty(value = "所在镇街id")
    @TableField(value = "DIVISION_ID")
    private Long divisionId;
    @ApiModelProperty(value = "所在社区id")
    @TableField(value = "COMMUNITY_ID")
    private Long communityId;
    @ApiModelProperty(value = "方案文件id")
    @TableField(value = "PLAN_FILE_ID")
    private String planFileId;
    @ApiModelProperty(value = "视频文件id")
    @TableField(value = "VIDEO_FILE_ID")
    private String videoFileId;
    /**
     * With TableLogic, MyBatis-Plus deletes set this flag instead of removing the row, and its
     * generated queries skip flagged rows; the initial value comes from a registered insert fill
     * handler.
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;
    /**
     * Filled only on insert, so updates keep the original creation time.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;
    /**
     * Filled on both insert and update, so it follows the latest write.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
    @ApiModelProperty(value = "防御任务id")
    @TableField(value = "DEFENSE_TASK_ID")
    private Long defenseTaskId;
    /**
     * 1 means a defense task is bound and named by defenseTaskId; 0 means none.
     */
    @ApiModelProperty(value = "防御任务状态 0未绑定 1已绑定")
    @TableField("DEFENSE_TASK_STATUS")
    private Integer defenseTaskStatus;
    @ApiModelProperty(value = "是否有过处置 0否 1是")
    @TableField("IS_REP")
    private Integer isRep;
    @ApiModelProperty(value = "数源系统值")
    @TableField("DATA_SOURCE_VALUE")
    private Integer dataSourceValue;
    @ApiModelProperty(value = "任务号")
    @TableField("TASK_NUMBER")
    private String taskNumber;
    @ApiModelProperty(value = "问题类型 1事件 2有奖举报")
    @TableField("PROBLEM")
    private Integer problem;
    @ApiModelProperty(value = "问题来源 1信息采集员上报 2有奖举报")
    @TableField("PROBLEM_SOURCE")
    private Integer problemSource;
    @ApiModelProperty(value = "大类")
    @TableField("TYPE_1")
    private Integer type1;
    @ApiModelProperty(value = "小类")
    @TableField("TYPE_2")
    private Integer type2;
    /**
     * Only the first list, 1 awaiting submission through 4 disposed, is current; the bracketed
     * five-step list is marked abandoned.
     */
    @ApiModelProperty(value = "积水点状态：1.待提交 2.待处置 3.处置中 4.已处置（1待提交 2.待认领 3.待派单 4.处置中 5已消除 已经废弃）")
    @TableField("STATUS")
    private Integer status;
    @ApiModelProperty(value = "处置单位id(养护单位)")
    @TableField("CURING_ORG_ID")
    private Long curingOrgId;
    @ApiModelProperty(value = "创建人id")
    @TableField("CREATE_ID")
    private Long createId;
    @ApiModelProperty(value = "来源(上报人单位id)")
    @TableField("SOURCE")
    private Long source;
    @ApiModelProperty(value = "上报时间")
    @TableField("REPORT_TIME")
    private LocalDateTime reportTime;
    @ApiModelProperty(value = "面积")
    @TableField("AREA")
    private Double area;
    @ApiModelProperty(value = "深度")
    @TableField("DEPTH")
    private Double depth;
    @ApiModelProperty(value = "地址")
    @TableField("ADDRESS")
    private String address;
    @ApiModelProperty(value = "描述")
    @TableField("DESCRIPTION")
    private String description;
    @ApiModelProperty(value = "区县")
    @TableField("COUNTRY")
    private String county;
    @ApiModelProperty(value = "是否超时")
    @TableField("IS_OVERDUE")
    private Integer isOverdue;
    @ApiModelProperty(value = "上报人身份 1积水点指挥中心 2养护单位")
    @TableField("TYPE")
    private Integer type;
    /**
     * Dispatch details are held as one JSON string that this entity neither parses nor validates.
     */
    @ApiModelProperty(value = "派单信息json")
    @TableField("CONTENT")
    private String content;
    @ApiModelProperty(value = "所属圩区id")
    @TableField("POLDER_ID")
    private Long polderId;

}
