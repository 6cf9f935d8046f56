/*
 * Maps an inspection sheet of a project, with its inspection and rectification text, a numeric
 * problem value, the inspector, the inspection time and the status.
 */
package com.valdanix.xihu.epms.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 检查单 (SERV_LIC_INSPECTION); written by the enode denormalizer, id given by the command
 */
@Data
@TableName("SERV_LIC_INSPECTION")
public class LicInspection implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @TableField("PROJECT_ID")
    private Long projectId;

    @TableField("INSPECTION")
    private String inspection;

    /**
     * problem and inspectStatus are raw Integers, and no enum mapping is declared for them.
     */
    @TableField("PROBLEM")
    private Integer problem;

    @TableField("RECTIFICATION")
    private String rectification;

    @TableField("INSPECTOR_ID")
    private Long inspectorId;

    @TableField("INSPECT_TIME")
    private LocalDateTime inspectTime;

    @TableField("INSPECT_STATUS")
    private Integer inspectStatus;

    /**
     * Soft delete: inserts set 0, MyBatis-Plus deletes mark the row, and its queries skip marked
     * rows.
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    /**
     * Only the times and the delete flag are auto-filled, so the creator and updater ids come from
     * the writer.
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
