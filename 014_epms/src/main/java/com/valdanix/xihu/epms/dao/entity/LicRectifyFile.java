/*
 * Maps one attachment row of SERV_LIC_RECTIFY_FILE. Each row carries a String file id together
 * with three parent ids: the rectify entry, the contact list and the project.
 */
package com.valdanix.xihu.epms.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 联系单整改附件 (SERV_LIC_RECTIFY_FILE)
 */
@Data
@TableName("SERV_LIC_RECTIFY_FILE")
@KeySequence("SERV_LIC_RECTIFY_FILE_SEQ")
public class LicRectifyFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @TableField("PROJECT_ID")
    private Long projectId;

    @TableField("CONTACTLIST_ID")
    private Long contactlistId;

    @TableField("RECTIFY_ID")
    private Long rectifyId;

    @TableField("FILEID")
    private String fileid;

    /**
     * Soft-delete flag: MyBatis-Plus deletes update it, and its generated queries skip rows where
     * it is set. It is filled on insert by the meta object handler.
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField("CREATE_ID")
    private Long createId;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField("UPDATE_ID")
    private Long updateId;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
