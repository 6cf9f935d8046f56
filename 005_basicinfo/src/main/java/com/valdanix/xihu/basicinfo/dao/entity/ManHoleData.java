/*
 * Row model for SERV_MAN_HOLE_DATA: one timestamped reading per row, linked to a device by imei
 * and to an entity by entityId.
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
 * SERV_MAN_HOLE_DATA
 */
@Data
@TableName("SERV_MAN_HOLE_DATA")
public class ManHoleData implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CONVERTED_LEVEL")
    private Double convertedLevel;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    @TableField(value = "EVENT_TIME")
    private LocalDateTime eventTime;

    @TableField(value = "IMEI")
    private String imei;

    /**
     * waterLevel is kept as text while convertedLevel is a Double, so numeric work on the raw
     * reading needs parsing first.
     */
    @TableField(value = "WATER_LEVEL")
    private String waterLevel;
}
