/*
 * MyBatis-Plus row of RIVER with a caller-assigned objectid. It has no @TableLogic field, so
 * deletes through the mapper remove rows outright.
 */
package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 河道
 */
@Data
@TableName("RIVER")
public class River implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    @TableField("NAME")
    private String name;

    @TableField("CODE")
    private String code;

    /** 1：余杭塘河干支流 */
    @TableField("YUHANG")
    private Integer yuhang;

}
