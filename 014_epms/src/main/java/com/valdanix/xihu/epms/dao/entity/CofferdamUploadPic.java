/*
 * Maps a picture attached to a cofferdam report, linked through cofferdamUploadId, alongside the
 * usual audit and soft-delete columns.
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
 * 围堰上报图片 (SERV_COFFERDAM_UPLOAD_PIC)
 */
@Data
@TableName("SERV_COFFERDAM_UPLOAD_PIC")
@KeySequence("SERV_COFFERDAM_UPLOAD_PIC_SEQ")
public class CofferdamUploadPic implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @TableField("COFFERDAM_UPLOAD_ID")
    private Long cofferdamUploadId;

    @TableField("PIC_ID")
    private String picId;

    @TableField("UPLOAD_TIME")
    private LocalDateTime uploadTime;

    @TableField("REMARK")
    private String remark;

    /**
     * Logical delete flag: deleting marks it, queries ignore marked rows, and the insert fill
     * starts it at 0.
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * Only the flag and the times are auto-filled, so the creator and updater ids come from the
     * caller.
     */
    @TableField("CREATE_ID")
    private Long createId;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField("UPDATE_ID")
    private Long updateId;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
