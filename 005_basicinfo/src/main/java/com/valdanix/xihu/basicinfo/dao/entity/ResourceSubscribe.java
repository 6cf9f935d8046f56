/*
 * Maps a BASIC_RESOURCE_SUBSCRIBE row that links a staff id to a resource id. It also holds a data
 * update time, a visit time and an integer visit state.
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
 * BASIC_RESOURCE_SUBSCRIBE
 */
@Data
@TableName("BASIC_RESOURCE_SUBSCRIBE")
public class ResourceSubscribe implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * Both times are zone-less LocalDateTime values, so comparing them only makes sense if writers
     * use the same clock zone.
     */
    @TableField(value = "DATA_UPDATE_TIME")
    private LocalDateTime dataUpdateTime;

    @TableField(value = "RESOURCE_ID")
    private Long resourceId;

    @TableField(value = "RESOURCE_VISIT_STATE")
    private Integer resourceVisitState;

    @TableField(value = "RESOURCE_VISIT_TIME")
    private LocalDateTime resourceVisitTime;

    @TableField(value = "STAFF_ID")
    private Long staffId;
}
