/*
 * Monitoring section row with a caller-assigned objectid. riverId and areaId are plain Long
 * columns, and no relation is declared for them here. Coordinates are kept as strings. isDeleted
 * is a MyBatis-Plus logical-delete flag: mapper deletes become updates of the flag, and generated
 * queries leave flagged rows out.
 */
package com.valdanix.xihu.waterenv.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableLogic;

import java.io.Serializable;

import lombok.Data;

/**
 * 河道监测断面
 */
@Data
@TableName("RIVER_FRACTURE_SURFACE")
public class RiverFractureSurface implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.INPUT)
    private Long objectid;

    @TableField("NAME")
    private String name;

    @TableField("CODE")
    private String code;

    @TableField("RIVER_ID")
    private Long riverId;

    /** 所属区划 */
    @TableField("AREA_ID")
    private Long areaId;

    /** 断面状态 */
    @TableField("STATUS")
    private Integer status;

    /** 断面类型：1 常规，2 临时 */
    @TableField("TYPE")
    private Integer type;

    @TableField("LONGITUDE")
    private String longitude;

    @TableField("LATITUDE")
    private String latitude;

    /** 1：余杭塘河交界断面 */
    @TableField("IS_JUNTION")
    private Integer isJuntion;

    @TableField("IS_DELETED")
    @TableLogic
    private Integer isDeleted;

}
