/*
 * Holds one BASIC_WAT_QUA_FUN_CAT row, made of a database-generated id and a name, mapped by
 * MyBatis-Plus with Lombok-generated accessors.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_WAT_QUA_FUN_CAT
 */
@Data
@TableName("BASIC_WAT_QUA_FUN_CAT")
public class WatQuaFunCat implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Maps the key column ID, which the database fills on insert.
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "NAME")
    private String name;
}
