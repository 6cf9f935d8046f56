/*
 * MyBatis-Plus entity for BASIC_RESOURCE_SUBSCRIBE, with one row for each staff member and
 * subscribed resource. Each row also holds a visit state, a visit time and a data update time.
 */
package com.valdanix.xihu.logger.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 资源订阅
 */
@Data
@TableName("BASIC_RESOURCE_SUBSCRIBE")
@KeySequence("BASIC_RESOURCE_SUBSCRIBE_SEQ")
public class ResourceSubscribe implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled from BASIC_RESOURCE_SUBSCRIBE_SEQ before insert, because of IdType.INPUT.
     */
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @TableField("STAFF_ID")
    private Long staffId;

    @TableField("RESOURCE_ID")
    private Long resourceId;

    /**
     * 访问状态 1-已访问
     */
    @TableField("RESOURCE_VISIT_STATE")
    private Integer resourceVisitState;

    @TableField("RESOURCE_VISIT_TIME")
    private LocalDateTime resourceVisitTime;

    /**
     * Set when a resource is subscribed, to the newest DATA_UPDATE_TIME of its linked data, as the
     * subscription test checks.
     */
    @TableField("DATA_UPDATE_TIME")
    private LocalDateTime dataUpdateTime;
}
