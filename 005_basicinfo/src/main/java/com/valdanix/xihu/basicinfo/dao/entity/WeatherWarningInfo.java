/*
 * Maps a BASIC_WEATHER_WARNING_INFO row: the warning's category id and current level id, title,
 * text, defence text, status, duration, and publish and relieve times. Rows are soft-deleted
 * through IS_DELETED.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * BASIC_WEATHER_WARNING_INFO
 */
@Data
@TableName("BASIC_WEATHER_WARNING_INFO")
public class WeatherWarningInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CATEGORY_ID")
    private Long categoryId;

    @TableField(value = "CURRENT_LEVEL_ID")
    private Long currentLevelId;

    @TableField(value = "DEFENCE")
    private String defence;

    /**
     * DURING is a Long, and no unit is given in this class.
     */
    @TableField(value = "DURING")
    private Long during;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;

    @TableField(value = "PUBLISH_TIME")
    private LocalDateTime publishTime;

    @TableField(value = "RELIEVE_TIME")
    private LocalDateTime relieveTime;

    @TableField(value = "STATUS")
    private Integer status;

    @TableField(value = "TEXT")
    private String text;

    @TableField(value = "TITLE")
    private String title;
}
