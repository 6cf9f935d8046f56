/*
 * Maps BASIC_RIVER_FRACTURE_SURFACE rows through MyBatis-Plus: a coded, named point on a river
 * with text latitude and longitude, an Integer waterLevel and a creation time.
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
 * BASIC_RIVER_FRACTURE_SURFACE
 */
@Data
@TableName("BASIC_RIVER_FRACTURE_SURFACE")
public class RiverFractureSurface implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Keyed by OBJECTID, which the database generates on insert and MyBatis-Plus writes back into
     * the object.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "CODE")
    private String code;

    /**
     * Filled on insert only. An update writes back whatever value the object holds, with no
     * refill.
     */
    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @TableField(value = "LATITUDE")
    private String latitude;

    @TableField(value = "LONGITUDE")
    private String longitude;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "WATER_LEVEL")
    private Integer waterLevel;
}
