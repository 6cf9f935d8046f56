/*
 * Maps a BASIC_PIC_SPACE row onto a Lombok @Data bean for MyBatis-Plus. The row holds a PIC value,
 * five path strings and an ALLOCATED integer, and the class has no logic of its own.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_PIC_SPACE
 */
@Data
@TableName("BASIC_PIC_SPACE")
public class PicSpace implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the id to the database's auto-increment. MyBatis-Plus sends no value for
     * it on insert and writes the generated key back into this field.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "ALLOCATED")
    private Integer allocated;

    @TableField(value = "FIFTH_PATH")
    private String fifthPath;

    @TableField(value = "FIRST_PATH")
    private String firstPath;

    @TableField(value = "FORTH_PATH")
    private String forthPath;

    @TableField(value = "PIC")
    private String pic;

    @TableField(value = "SECOND_PATH")
    private String secondPath;

    @TableField(value = "THIRD_PATH")
    private String thirdPath;
}
