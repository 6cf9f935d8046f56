/*
 * MyBatis-Plus entity for hourly flow statistics in STC_FLUX_HOUR, whose id comes from
 * STC_FLUX_HOUR_ID_SEQ through KeySequence with IdType.INPUT. It carries the widest set of
 * averages among the flux statistics tables.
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
 * 流量小时统计
 */
@Data
@TableName("STC_FLUX_HOUR")
@KeySequence("STC_FLUX_HOUR_ID_SEQ")
public class FluxHour implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键")
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    /**
     * A station key shared with the other statistics tables, not a device code.
     */
    @ApiModelProperty("水文站id")
    @TableField("HYD_STA_ID")
    private Long hydStaId;

    @ApiModelProperty("瞬时流量均值")
    @TableField("AVG_VALUE")
    private Double avgValue;

    @ApiModelProperty("累计流量")
    @TableField("TOTAL_VALUE")
    private Double totalValue;

    @ApiModelProperty("水温均值")
    @TableField("TEMP")
    private Double temp;

    @ApiModelProperty("流速均值")
    @TableField("SPEED")
    private Double speed;

    /**
     * Only the hourly table keeps a water-level average, and the half-hour, day and month rows
     * have no such column.
     */
    @ApiModelProperty("水位均值")
    @TableField("WATER_LEVEL")
    private Double waterLevel;

    @ApiModelProperty("统计时间")
    @TableField("STC_TIME")
    private LocalDateTime stcTime;
}
