/*
 * Maps a SERV_WATER_LEVEL_DATA row: one Double reading for a site code, with an Integer data
 * source and two LocalDateTime stamps.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * SERV_WATER_LEVEL_DATA
 */
@Data
@TableName("SERV_WATER_LEVEL_DATA")
public class WaterLevelData implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "DATA_SOURCE")
    private Integer dataSource;

    /**
     * DATE_TIMESTAMP and RECEIVED_TIME are separate columns. LocalDateTime carries no zone, so
     * both are read and written as local wall-clock values.
     */
    @TableField(value = "DATE_TIMESTAMP")
    private LocalDateTime dateTimestamp;

    @TableField(value = "RECEIVED_TIME")
    private LocalDateTime receivedTime;

    @TableField(value = "SITE_CODE")
    private String siteCode;

    @TableField(value = "VALUE")
    private Double value;
}
