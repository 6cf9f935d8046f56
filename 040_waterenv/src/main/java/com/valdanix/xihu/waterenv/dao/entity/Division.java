/*
 * MyBatis-Plus row of DIVISION. The objectid is set by the caller (IdType.INPUT), and belongTo
 * links a row to the objectid of its parent division.
 */
package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 行政区划（区、镇街）
 */
@Data
@TableName("DIVISION")
public class Division implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    @TableField("NAME")
    private String name;

    /** 级别：1 区县，其余为镇街 */
    @TableField("ELEMENT_TYPE")
    private Integer elementType;

    /** 上级区划 */
    @TableField("BELONG_TO")
    private Long belongTo;

}
