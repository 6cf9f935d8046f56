/*
 * Maps a BASIC_WORK_ARRANGE_CONFIG row: an Integer remind type, a send time and a template text,
 * with a database-generated id.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_WORK_ARRANGE_CONFIG
 */
@Data
@TableName("BASIC_WORK_ARRANGE_CONFIG")
public class WorkArrangeConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "REMIND_TYPE")
    private Integer remindType;

    /**
     * SEND_TIME is a String, not a time type, so its format is whatever callers store and parse.
     */
    @TableField(value = "SEND_TIME")
    private String sendTime;

    @TableField(value = "TEMPLATE")
    private String template;
}
