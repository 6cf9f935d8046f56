/*
 * Row model for BASIC_MONITOR_ITEM with a code, a name, a numeric type and a text items column.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_MONITOR_ITEM
 */
@Data
@TableName("BASIC_MONITOR_ITEM")
public class MonitorItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CODE")
    private String code;

    /**
     * entityTypeId is an Integer here but a Long in MonItmGrp and IconPlan, so values compared
     * across them need widening.
     */
    @TableField(value = "ENTITY_TYPE_ID")
    private Integer entityTypeId;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "TYPE")
    private Integer type;

    @TableField(value = "ITEMS")
    private String items;
}
