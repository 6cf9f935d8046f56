/*
 * MyBatis-Plus mapping of one BASIC_ADVICE row; each field maps to the column named in its
 * annotation.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDate;
import lombok.Data;

/**
 * BASIC_ADVICE
 */
@Data
@TableName("BASIC_ADVICE")
public class Advice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, and MyBatis-Plus writes the
     * generated value back after insert.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * Filled on insert by MetaObjectHandlerConfig's LocalDate branch, so it holds the date only,
     * with no time of day.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDate createTime;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    @TableField(value = "ENTITY_TYPE")
    private Integer entityType;

    @TableField(value = "ADVICE_CONTENT")
    private String adviceContent;

    @TableField(value = "ENTITY_NAME")
    private String entityName;
}
