/*
 * Maps ASIAN_PROJECT_PROGRESS, a series of progress reports per project linked by projectId. Each
 * row records when the progress applies (rateTime) and when it was filed (fillTime), plus a
 * status, a percentage, an assessment, a description and the staff id of whoever filed it. Keys
 * are input ids tied to ASIAN_PROJECT_PROGRESS_SEQ, and deletes are logical.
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
 * 项目进度
 */
@Data
@TableName("ASIAN_PROJECT_PROGRESS")
@KeySequence("ASIAN_PROJECT_PROGRESS_SEQ")
@ApiModel(value = "ProjectProgress对象", description = "项目进度")
public class ProjectProgress implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty(value = "项目id")
    @TableField("PROJECT_ID")
    private Long projectId;

    @ApiModelProperty(value = "进度时间")
    @TableField("RATE_TIME")
    private LocalDateTime rateTime;

    /**
     * fillTime and staffId are not part of ProjectProgressSaveRequest, so client input never sets
     * them through that request.
     */
    @ApiModelProperty(value = "填报时间")
    @TableField("FILL_TIME")
    private LocalDateTime fillTime;

    @ApiModelProperty(value = "进度状态")
    @TableField("STATUS")
    private Integer status;

    /**
     * progressValue has no range check at this layer, so any integer is stored as given.
     */
    @ApiModelProperty(value = "进度百分比")
    @TableField("PROGRESS_VALUE")
    private Integer progressValue;

    @ApiModelProperty(value = "进度评价")
    @TableField("ASSESS")
    private Integer assess;

    @ApiModelProperty(value = "描述")
    @TableField("DESCRIPTION")
    private String description;

    @ApiModelProperty(value = "填报人id")
    @TableField("STAFF_ID")
    private Long staffId;

    @TableField("IS_DELETED")
    @TableLogic
    private Integer isDeleted;
}
