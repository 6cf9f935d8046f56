/*
 * Maps BASIC_FORM rows: a category with its categoryName, a code, a name, Integer status and type,
 * a Long version and an updateTime.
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
 * BASIC_FORM
 */
@Data
@TableName("BASIC_FORM")
public class Form implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CATEGORY")
    private Integer category;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "STATUS")
    private Integer status;

    @TableField(value = "TYPE")
    private Integer type;

    /**
     * The meta-object handler refills this on insert and again on every update.
     */
    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @TableField(value = "VERSION")
    private Long version;

    @TableField(value = "CATEGORY_NAME")
    private String categoryName;
}
