/*
 * Maps one row of BASIC_ROAD_LINE, keyed by the auto-increment OBJECTID. ROAD_ID ties the line to
 * a road, and TYPE is an integer code whose values are not defined in this class.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ROAD_LINE
 */
@Data
@TableName("BASIC_ROAD_LINE")
public class RoadLine implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "ROAD_ID")
    private Long roadId;

    @TableField(value = "TYPE")
    private Integer type;
}
