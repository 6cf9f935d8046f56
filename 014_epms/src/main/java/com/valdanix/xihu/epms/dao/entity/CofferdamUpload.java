/*
 * Maps one cofferdam report: the name, river, location, size and coordinates as submitted, plus
 * the report type, the review state and who audited it and when. The shared audit and soft-delete
 * columns sit alongside.
 */
package com.valdanix.xihu.epms.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 围堰上报 (SERV_COFFERDAM_UPLOAD)
 */
@Data
@TableName("SERV_COFFERDAM_UPLOAD")
@KeySequence("SERV_COFFERDAM_UPLOAD_SEQ")
public class CofferdamUpload implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @TableField("COFFERDAM_ID")
    private Long cofferdamId;

    @TableField("NAME")
    private String name;

    @TableField("RIVER_ID")
    private Long riverId;

    @TableField("LOCATION")
    private String location;

    @TableField("CONTRACT_PHONE")
    private String contractPhone;

    @TableField("FORM")
    private String form;

    @TableField("AREA")
    private Double area;

    @TableField("LENGTH")
    private Double length;

    @TableField("WIDTH")
    private Double width;

    /**
     * Coordinates are kept as text, so no numeric range is checked at this level.
     */
    @TableField("LATITUDE")
    private String latitude;

    @TableField("LONGITUDE")
    private String longitude;

    /**
     * type and state are plain Integers with no converter, so whatever number is set is written
     * unchanged.
     */
    @TableField("TYPE")
    private Integer type;

    @TableField("STATE")
    private Integer state;

    @TableField("AUDIT_ID")
    private Long auditId;

    @TableField("AUDIT_TIME")
    private LocalDateTime auditTime;

    /**
     * Soft delete: MyBatis-Plus deletes set this flag, and its queries leave flagged rows out.
     * Inserts start it at 0.
     */
    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField("CREATE_ID")
    private Long createId;

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField("UPDATE_ID")
    private Long updateId;

    @TableField(value = "UPDATE_TIME", fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;
}
