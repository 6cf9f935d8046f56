/*
 * Row model for BASIC_NOTICE recording a creator id and a recordTime against an entity picked by
 * entityType and entityId.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_NOTICE
 */
@Data
@TableName("BASIC_NOTICE")
public class Notice implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * recordTime has no FieldFill, unlike createTime in Org, so it holds only what callers set.
     */
    @TableField(value = "RECORD_TIME")
    private LocalDateTime recordTime;

    @TableField(value = "CREATOR")
    private Long creator;

    @TableField(value = "ENTITY_TYPE")
    private Integer entityType;

    @TableField(value = "ENTITY_ID")
    private Long entityId;
}
