/*
 * Maps BASIC_ENTITY_TYPE rows with an Integer categoryId, a code, a name, an Integer isOpen column
 * and a Long relationEntityId.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ENTITY_TYPE
 */
@Data
@TableName("BASIC_ENTITY_TYPE")
public class EntityType implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CATEGORY_ID")
    private Integer categoryId;

    @TableField(value = "CODE")
    private String code;

    /**
     * This is an Integer rather than a boolean, so null, 0, 1 or any other number fits, and
     * unboxing a null throws.
     */
    @TableField(value = "IS_OPEN")
    private Integer isOpen;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "RELATION_ENTITY_ID")
    private Long relationEntityId;
}
