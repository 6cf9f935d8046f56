/*
 * Row model for BASIC_MONITOR_STA_AREA: an area name and an isUse flag.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_MONITOR_STA_AREA
 */
@Data
@TableName("BASIC_MONITOR_STA_AREA")
public class MonitorStaArea implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "AREA_NAME")
    private String areaName;

    /**
     * isUse is an Integer, not a Boolean, so callers compare stored numbers and must handle null.
     */
    @TableField(value = "IS_USE")
    private Integer isUse;
}
