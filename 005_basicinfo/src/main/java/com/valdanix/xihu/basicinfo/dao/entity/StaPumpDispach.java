/*
 * Maps one row of BASIC_STA_PUMP_DISPACH: dispatch text for a pump station (STATION_ID), together
 * with related rivers and stations.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_STA_PUMP_DISPACH
 */
@Data
@TableName("BASIC_STA_PUMP_DISPACH")
public class StaPumpDispach implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * Holds several IDs in one text column, and so does STATION_IDS. The separator is whatever the
     * writer uses, since this class neither splits nor checks it.
     */
    @TableField(value = "RIVER_IDS")
    private String riverIds;

    @TableField(value = "STATION_ID")
    private Long stationId;

    @TableField(value = "STATION_IDS")
    private String stationIds;

    @TableField(value = "DISPACH_CONTENT")
    private String dispachContent;
}
