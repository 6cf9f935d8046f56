/*
 * Maps a SERV_WEATHER_WARNING_RECORD row: a coded warning with title, content, defence text, four
 * LocalDateTime columns, a category id and a DURING value.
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
 * SERV_WEATHER_WARNING_RECORD
 */
@Data
@TableName("SERV_WEATHER_WARNING_RECORD")
public class WeatherWarningRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "CODE")
    private String code;

    @TableField(value = "CONTENT")
    private String content;

    @TableField(value = "DEFENCE")
    private String defence;

    /**
     * LTIME, P_TIME, S_TIME and UN_TIME are all zone-less LocalDateTime columns.
     */
    @TableField(value = "LTIME")
    private LocalDateTime ltime;

    /**
     * Lombok generates getPTime and setPTime for this field and getSTime and setSTime for sTime,
     * so callers must use those accessor names.
     */
    @TableField(value = "P_TIME")
    private LocalDateTime pTime;

    @TableField(value = "S_TIME")
    private LocalDateTime sTime;

    @TableField(value = "TITLE")
    private String title;

    @TableField(value = "UN_TIME")
    private LocalDateTime unTime;

    @TableField(value = "CATEGORY_ID")
    private Long categoryId;

    @TableField(value = "DURING")
    private Long during;
}
