/*
 * Represents a BASIC_POLDER_RELATION row that links a polder id to an entity. The entity is given
 * both as a single ENTITY_ID and as an ENTITY_IDS string, together with an integer type code and
 * two names.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_POLDER_RELATION
 */
@Data
@TableName("BASIC_POLDER_RELATION")
public class PolderRelation implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    /**
     * Stored as one string beside the numeric ENTITY_ID. This class neither splits it nor keeps it
     * consistent with that field.
     */
    @TableField(value = "ENTITY_IDS")
    private String entityIds;

    @TableField(value = "ENTITY_TYPE")
    private Integer entityType;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "POLDER_ID")
    private Long polderId;

    @TableField(value = "ENTITY_NAME")
    private String entityName;
}
