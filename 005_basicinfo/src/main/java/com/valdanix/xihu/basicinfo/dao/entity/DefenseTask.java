/*
 * Maps BASIC_DEFENSE_TASK rows into a Lombok bean for MyBatis-Plus, recording creator and updater
 * ids, start and relieve times, and Integer level, status and discard columns.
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
 * BASIC_DEFENSE_TASK
 */
@Data
@TableName("BASIC_DEFENSE_TASK")
public class DefenseTask implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CREATE_ID")
    private Long createId;

    @TableField(value = "IS_DISCARD")
    private Integer isDiscard;

    @TableField(value = "LEVEL_VALUE")
    private Integer levelValue;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "RELIEVE_TIME")
    private LocalDateTime relieveTime;

    @TableField(value = "START_TIME")
    private LocalDateTime startTime;

    @TableField(value = "STATUS")
    private Integer status;

    @TableField(value = "UPDATE_ID")
    private Long updateId;

    /**
     * FieldFill.INSERT_UPDATE means the meta-object handler is consulted on both insert and
     * update. updateId has no fill and must be set by the caller alongside it.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
