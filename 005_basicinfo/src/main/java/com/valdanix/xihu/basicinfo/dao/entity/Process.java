/*
 * Maps a BASIC_PROCESS row with these fields: category, code, name and prefix name, description,
 * process definition id and key, model id with its last-updated time, and an integer publish
 * state. Within this package the simple name Process means this class, not java.lang.Process. The
 * creation time is marked for fill on insert, and callers set every other value.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_PROCESS
 */
@Data
@TableName("BASIC_PROCESS")
public class Process implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CATEGORY")
    private Integer category;

    @TableField(value = "CODE")
    private String code;

    /**
     * FieldFill.INSERT lets a registered MyBatis-Plus MetaObjectHandler supply this value when the
     * row is inserted; updates do not refill it.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "DESCRIPTION")
    private String description;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "PREFIX_NAME")
    private String prefixName;

    @TableField(value = "PROCESS_DEFINE_ID")
    private String processDefineId;

    @TableField(value = "PROCESS_DEFINE_KEY")
    private String processDefineKey;

    @TableField(value = "PROCESS_MODEL_ID")
    private String processModelId;

    @TableField(value = "PROCESS_MODEL_LAST_UPDATED")
    private LocalDateTime processModelLastUpdated;

    @TableField(value = "PUBLISH_STATE")
    private Integer publishState;
}
