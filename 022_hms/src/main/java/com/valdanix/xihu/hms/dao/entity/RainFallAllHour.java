/*
 * Maps one row of the hourly average rain statistic, the mean of per-station hourly means stamped
 * with the hour it covers. With IdType.INPUT plus the key sequence, MyBatis-Plus fills ID from the
 * database sequence before insert.
 */
package com.valdanix.xihu.hms.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * 西湖区平均雨量小时统计
 */
@Data
@TableName("STC_RAIN_FALL_ALL_HOUR")
@KeySequence("STC_RAIN_FALL_ALL_HOUR_ID_SEQ")
public class RainFallAllHour implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @ApiModelProperty("各站小时均值的平均")
    @TableField("AVG_VALUE")
    private Double avgValue;

    /**
     * The hour job stores the hour's start here; the test reads it back with minutes zeroed, for
     * example 13:00 for readings at 13:10.
     */
    @ApiModelProperty("统计时间")
    @TableField("STC_TIME")
    private LocalDateTime stcTime;
}
