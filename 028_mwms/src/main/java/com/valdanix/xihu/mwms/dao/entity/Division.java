/*
 * A MyBatis-Plus row of BASIC_DIVISION that holds only the key and the name. Lombok's @Data
 * generates accessors, equals and hashCode over both fields.
 */
package com.valdanix.xihu.mwms.dao.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 行政区划（basicinfo 的 BASIC_DIVISION 表），仓库导入时按镇街名称取 id
 */
@Data
@TableName("BASIC_DIVISION")
public class Division implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId("OBJECTID")
    private Long objectid;

    @TableField("NAME")
    private String name;
}
