/*
 * Maps ASIAN_PROJECT_PROGRESS_FILE, which links a progress record through projectProgressId to one
 * file-service id with an attachment type. It has the same shape as AsianProjectFile but is keyed
 * to progress rows and has no create time. Keys are input ids tied to
 * ASIAN_PROJECT_PROGRESS_FILE_SEQ, and deletes are logical.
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

/**
 * 项目进度附件
 */
@Data
@TableName("ASIAN_PROJECT_PROGRESS_FILE")
@KeySequence("ASIAN_PROJECT_PROGRESS_FILE_SEQ")
@ApiModel(value = "ProjectProgressFile对象", description = "项目进度附件")
public class ProjectProgressFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty(value = "项目进度id")
    @TableField("PROJECT_PROGRESS_ID")
    private Long projectProgressId;

    @ApiModelProperty(value = "附件类型")
    @TableField("TYPE")
    private Integer type;

    /**
     * fileId is a String, while ProjectProgressFileDTO has a Long fileId, so that DTO field cannot
     * carry this value directly.
     */
    @ApiModelProperty(value = "文件id")
    @TableField("FILE_ID")
    private String fileId;

    @TableField("IS_DELETED")
    @TableLogic
    private Integer isDeleted;
}
