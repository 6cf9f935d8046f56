/*
 * Maps a BASIC_PUBLIC_TOILETS row: code, name, address and category, construction time and area,
 * division and community ids with their names, a managing org id, a river id and an ordering
 * value. Rows are logically deleted through IS_DELETED. MyBatis-Plus therefore turns deletes into
 * updates, and its generated queries skip deleted rows.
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
 * BASIC_PUBLIC_TOILETS
 */
@Data
@TableName("BASIC_PUBLIC_TOILETS")
public class PublicToilets implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "COMMUNITY_ID")
    private Long communityId;

    @TableField(value = "CONSTRUCTION_TIME")
    private LocalDateTime constructionTime;

    @TableField(value = "DIVISION_ID")
    private Long divisionId;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "MANAGE_ORG_ID")
    private Long manageOrgId;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "ORDER_FIELD")
    private Long orderField;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "ADDRESS")
    private String address;

    @TableField(value = "CONSTRUCTION_AREA")
    private Double constructionArea;

    @TableField(value = "CATEGORY")
    private String category;

    @TableField(value = "DIVISION_NAME")
    private String divisionName;

    @TableField(value = "COMMUNITY_NAME")
    private String communityName;

    /**
     * Text form of the construction time, stored as its own column; nothing here derives it from
     * CONSTRUCTION_TIME.
     */
    @TableField(value = "CONSTRUCTION_TIME_STR")
    private String constructionTimeStr;
}
