/*
 * Maps BASIC_DICTIONARY rows, where each entry holds a code, a name, an Integer value and a Long
 * dicTypeId, with Lombok supplying accessors and value equality.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_DICTIONARY
 */
@Data
@TableName("BASIC_DICTIONARY")
public class Dictionary implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "DIC_TYPE_ID")
    private Long dicTypeId;

    @TableField(value = "NAME")
    private String name;

    /**
     * This is a boxed Integer, so an empty column arrives as null, and unboxing it into an int
     * then throws.
     */
    @TableField(value = "VALUE")
    private Integer value;
}
