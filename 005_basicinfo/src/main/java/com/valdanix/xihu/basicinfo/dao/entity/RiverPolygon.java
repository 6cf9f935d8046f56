/*
 * Maps BASIC_RIVER_POLYGON rows through MyBatis-Plus: a river id and an Integer type under a
 * database-generated OBJECTID.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_RIVER_POLYGON
 */
@Data
@TableName("BASIC_RIVER_POLYGON")
public class RiverPolygon implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    /**
     * A raw Integer code with no enum here. Callers must agree on its values, and null is stored
     * as is.
     */
    @TableField(value = "TYPE")
    private Integer type;
}
