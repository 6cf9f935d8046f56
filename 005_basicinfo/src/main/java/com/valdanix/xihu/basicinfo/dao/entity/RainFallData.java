/*
 * Maps a SERV_RAIN_FALL_DATA row: one rainfall reading with its value, report-time flux,
 * timestamp, site code and name, region id, monitor type and two integer flags.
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
 * SERV_RAIN_FALL_DATA
 */
@Data
@TableName("SERV_RAIN_FALL_DATA")
public class RainFallData implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectId;

    @TableField(value = "BIND_TYPE")
    private Integer bindType;

    /**
     * A zone-less LocalDateTime, so the timestamp reads back as the same wall-clock value whatever
     * the server zone.
     */
    @TableField(value = "DATE_TIMESTAMP")
    private LocalDateTime dateTimestamp;

    @TableField(value = "IS_IMPORTANCE")
    private Integer isImportance;

    @TableField(value = "MONITOR_TYPE")
    private String monitorType;

    @TableField(value = "REGION_ID")
    private Long regionId;

    @TableField(value = "REPORT_TIME_FLUX")
    private Double reportTimeFlux;

    @TableField(value = "SITE_CODE")
    private String siteCode;

    /**
     * MyBatis-Plus writes the column name VALUE into generated SQL exactly as given in the
     * annotation.
     */
    @TableField(value = "VALUE")
    private Double value;

    @TableField(value = "SITE_NAME")
    private String siteName;
}
