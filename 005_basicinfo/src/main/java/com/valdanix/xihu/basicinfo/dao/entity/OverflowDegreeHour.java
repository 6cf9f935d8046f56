/*
 * Row model for STC_OVERFLOW_DEGREE_HOUR holding one Double value at a stcTime. There is no entity
 * or item column to tell series apart.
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
 * STC_OVERFLOW_DEGREE_HOUR
 */
@Data
@TableName("STC_OVERFLOW_DEGREE_HOUR")
public class OverflowDegreeHour implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "STC_TIME")
    private LocalDateTime stcTime;

    /**
     * value may be null when the column is empty, and unboxing it to a double would throw.
     */
    @TableField(value = "VALUE")
    private Double value;
}
