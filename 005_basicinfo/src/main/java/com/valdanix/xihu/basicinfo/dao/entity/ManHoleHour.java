/*
 * Row model for STC_MAN_HOLE_HOUR: an aggregate tagged with stcTime and identified by manHoleId,
 * manHoleCode and manHoleImei as well as entityId. None of these is kept in step with the others
 * by this class.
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
 * STC_MAN_HOLE_HOUR
 */
@Data
@TableName("STC_MAN_HOLE_HOUR")
public class ManHoleHour implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "AVG_VALUE")
    private Double avgValue;

    /**
     * doubleCount is a Double, so fractional values are possible and comparisons should not assume
     * whole numbers.
     */
    @TableField(value = "DOUBLE_COUNT")
    private Double doubleCount;

    @TableField(value = "ENTITY_ID")
    private Long entityId;

    @TableField(value = "MAN_HOLE_CODE")
    private String manHoleCode;

    @TableField(value = "MAN_HOLE_ID")
    private Long manHoleId;

    @TableField(value = "MAN_HOLE_IMEI")
    private String manHoleImei;

    @TableField(value = "STC_TIME")
    private LocalDateTime stcTime;
}
