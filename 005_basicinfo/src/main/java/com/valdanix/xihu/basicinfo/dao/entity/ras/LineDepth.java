/*
 * Maps a DTS_LINE_DEPTH row for one YEAR_MONTH: a depth value with its base, difference, area,
 * count, count rate, sum and middle. The row is tied to a line, an order within that line, an
 * object and a river. Every measure is stored as a String.
 */
package com.valdanix.xihu.basicinfo.dao.entity.ras;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * DTS_LINE_DEPTH
 */
@Data
@TableName("DTS_LINE_DEPTH")
public class LineDepth implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * The numeric-looking columns are Strings, so Java code must parse them before doing any
     * arithmetic.
     */
    @TableField(value = "DEPTH")
    private String depth;

    @TableField(value = "LINE_ID")
    private Long lineId;

    @TableField(value = "LINE_ORDER")
    private Long lineOrder;

    @TableField(value = "OBJECT_ID")
    private Long objectId;

    /**
     * RIVERS_ID is a Long, like RIVER_ID in RiverListData.
     */
    @TableField(value = "RIVERS_ID")
    private Long riversId;

    @TableField(value = "YEAR_MONTH")
    private String yearMonth;

    @TableField(value = "DEPTH_BASE")
    private String depthBase;

    @TableField(value = "DEPTH_DIFFER")
    private String depthDiffer;

    @TableField(value = "CREATE_DATE")
    private String createDate;

    @TableField(value = "DEPTH_AREA")
    private String depthArea;

    @TableField(value = "COUNT")
    private String count;

    @TableField(value = "COUNT_RATE")
    private String countRate;

    @TableField(value = "SUM")
    private String sum;

    @TableField(value = "MIDDLE")
    private String middle;
}
