/*
 * Maps a SERV_WEATHER_WARNING_LOG row: text content linked through WARNING_INFO_ID and CATEGORY_ID
 * to other rows, plus a Long DURING value.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * SERV_WEATHER_WARNING_LOG
 */
@Data
@TableName("SERV_WEATHER_WARNING_LOG")
public class WeatherWarningLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CONTENT")
    private String content;

    /**
     * These are plain Long id values, and nothing in this class checks that the referenced rows
     * exist.
     */
    @TableField(value = "WARNING_INFO_ID")
    private Long warningInfoId;

    @TableField(value = "CATEGORY_ID")
    private Long categoryId;

    @TableField(value = "DURING")
    private Long during;
}
