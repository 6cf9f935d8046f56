/*
 * Maps BASIC_DIVISION rows into a Lombok bean for MyBatis-Plus, keyed by OBJECTID rather than ID,
 * so selectById and updateById work on objectid. isDeleted makes deletes logical: MyBatis-Plus
 * turns its delete calls into an update of that column and adds a not-deleted condition to the
 * queries it generates, while hand-written SQL gets no such filter. createTime, isDeleted and
 * updateTime are the fields filled through the meta-object handler.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_DIVISION
 */
@Data
@TableName("BASIC_DIVISION")
public class Division implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * DIVISION_ID near the end is an ordinary column and not the key; the key is this field.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "AREA_ID")
    private Integer areaId;

    @TableField(value = "AREA_NAME")
    private String areaName;

    @TableField(value = "BELONG_TO")
    private Long belongTo;

    @TableField(value = "COLOR")
    private String color;

    @TableField(value = "CONTACT")
    private String contact;

    @TableField(value = "CONTACT_PHONE")
    private String contactPhone;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "DEPARTMENT")
    private String department;

    @TableField(value = "DESCRIPTION")
    private String description;

    @TableField(value = "ELEMENT_TYPE")
    private Integer elementType;

    /**
     * Filled on insert. The values meaning deleted and not deleted come from MyBatis-Plus's
     * logic-delete configuration, not from this class.
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "MEASURE_AREA")
    private Double measureArea;

    @TableField(value = "NAME")
    private String name;

    /**
     * The office coordinates are Strings, so they must be parsed before any distance or range
     * arithmetic.
     */
    @TableField(value = "OFFICE_LATITUDE")
    private String officeLatitude;

    @TableField(value = "OFFICE_LOCATION")
    private String officeLocation;

    @TableField(value = "OFFICE_LONGITUDE")
    private String officeLongitude;

    @TableField(value = "OFFICE_PIC")
    private String officePic;

    @TableField(value = "OFFICE_PIC_DETAIL")
    private String officePicDetail;

    @TableField(value = "ORDER_FIELD")
    private Long orderField;

    @TableField(value = "POPULATION")
    private Double population;

    @TableField(value = "PRINCIPAL")
    private String principal;

    /**
     * SHAPE is kept as plain text here, and any geometry format is left to whoever reads it.
     */
    @TableField(value = "SHAPE")
    private String shape;

    @TableField(value = "TELEPHONE")
    private String telephone;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @TableField(value = "TOWN_ID")
    private Long townId;

    @TableField(value = "COMMUNITY_NAME")
    private String communityName;

    @TableField(value = "TOWN_NAME")
    private String townName;

    @TableField(value = "WAREHOUSE_ID")
    private Long warehouseId;

    @TableField(value = "CAPACITY")
    private Long capacity;

    @TableField(value = "DIVISION_ID")
    private Long divisionId;
}
