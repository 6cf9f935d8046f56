/*
 * Maps BASIC_ELEVATION rows keyed by OBJECTID. latitude, longitude and orderNumber are all
 * Strings, so ordering by orderNumber is textual and puts "10" before "9".
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_ELEVATION
 */
@Data
@TableName("BASIC_ELEVATION")
public class Elevation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key column is OBJECTID, and the database assigns it on insert.
     */
    @TableId(value = "OBJECTID", type = IdType.AUTO)
    private Long objectid;

    @TableField(value = "LATITUDE")
    private String latitude;

    @TableField(value = "LONGITUDE")
    private String longitude;

    @TableField(value = "ORDER_NUMBER")
    private String orderNumber;
}
