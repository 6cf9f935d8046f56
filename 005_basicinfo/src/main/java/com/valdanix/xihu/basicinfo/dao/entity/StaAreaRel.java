/*
 * Maps one row of BASIC_STA_AREA_REL, a link table joining a station (STA_ID) to an area
 * (AREA_ID), with integer IMPORTANCE and TYPE codes describing the link.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_STA_AREA_REL
 */
@Data
@TableName("BASIC_STA_AREA_REL")
public class StaAreaRel implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "AREA_ID")
    private Long areaId;

    /**
     * Boxed Integer, so a row with no importance reads as null rather than 0, and this class fixes
     * no range for the values.
     */
    @TableField(value = "IMPORTANCE")
    private Integer importance;

    @TableField(value = "STA_ID")
    private Long staId;

    @TableField(value = "TYPE")
    private Integer type;
}
