/*
 * Maps BASIC_ENTITY_INFO rows, each holding an entityTypeId with a relationId and relationName
 * pair. The class does not keep that pair in step, so callers update both.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ENTITY_INFO
 */
@Data
@TableName("BASIC_ENTITY_INFO")
public class EntityInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ENTITY_TYPE_ID")
    private Long entityTypeId;

    @TableField(value = "RELATION_ID")
    private Long relationId;

    @TableField(value = "RELATION_NAME")
    private String relationName;
}
