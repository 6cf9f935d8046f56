/*
 * Row model for BASIC_ORG: an organisation with contacts, location, type and ordering. createTime
 * is marked for automatic fill on insert, and every other column holds only what the caller sets.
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
 * BASIC_ORG
 */
@Data
@TableName("BASIC_ORG")
public class Org implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * child is a single String column, so any set of references it holds is packed into text.
     */
    @TableField(value = "CHILD")
    private String child;

    @TableField(value = "CONTRACT_NAME")
    private String contractName;

    @TableField(value = "CONTRACT_PHONE")
    private String contractPhone;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    /**
     * latitude and longitude are strings and must be parsed before any numeric use.
     */
    @TableField(value = "LATITUDE")
    private String latitude;

    @TableField(value = "LEGAL_PERSON")
    private String legalPerson;

    @TableField(value = "LONGITUDE")
    private String longitude;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "ORDER_FIELD")
    private Long orderField;

    @TableField(value = "THIRD_ID")
    private String thirdId;

    /**
     * typeName is stored next to type, and nothing here keeps the two in step.
     */
    @TableField(value = "TYPE")
    private Integer type;

    @TableField(value = "TYPE_NAME")
    private String typeName;
}
