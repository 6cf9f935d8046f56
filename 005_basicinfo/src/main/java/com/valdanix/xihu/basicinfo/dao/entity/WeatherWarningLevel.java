/*
 * Maps a BASIC_WEATHER_WARNING_LEVEL row: a code and a name under a Long CATEGORY_ID, with a
 * database-generated id.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_WEATHER_WARNING_LEVEL
 */
@Data
@TableName("BASIC_WEATHER_WARNING_LEVEL")
public class WeatherWarningLevel implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * A plain Long column with no mapped association; nothing here enforces a unique code per
     * category.
     */
    @TableField(value = "CATEGORY_ID")
    private Long categoryId;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "NAME")
    private String name;
}
