/*
 * MyBatis-Plus mapping of one BASIC_COMMON_RELATION row, with an auto-increment ID, that pairs an
 * entity id and type with a relation id and type.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_COMMON_RELATION
 */
@Data
@TableName("BASIC_COMMON_RELATION")
public class CommonRelation implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    /**
     * Both type columns here are strings, unlike Advice's integer ENTITY_TYPE, so values from the
     * two tables cannot be compared directly.
     */
    @TableField(value = "ENTITY_TYPE")
    private String entityType;

    @TableField(value = "RELATION_ID")
    private Long relationId;

    @TableField(value = "RELATION_TYPE")
    private String relationType;
}
