/*
 * Maps one row of BASIC_STATION_RIVER_REL, linking a station to a river with an integer TYPE
 * describing the link. The class sets no uniqueness rule on the station and river pair.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_STATION_RIVER_REL
 */
@Data
@TableName("BASIC_STATION_RIVER_REL")
public class StationRiverRel implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "STATION_ID")
    private Long stationId;

    @TableField(value = "TYPE")
    private Integer type;
}
