/*
 * Maps a DTS_RIVER_LIST_DATA row: a river id and name within a String BATCH_ID, for one
 * YEAR_MONTH.
 */
package com.valdanix.xihu.basicinfo.dao.entity.ras;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * DTS_RIVER_LIST_DATA
 */
@Data
@TableName("DTS_RIVER_LIST_DATA")
public class RiverListData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key column is OBJECT_ID rather than ID, it is exposed as objectId, and the database
     * generates it on insert.
     */
    @TableId(value = "OBJECT_ID", type = IdType.AUTO)
    private Long objectId;

    @TableField(value = "BATCH_ID")
    private String batchId;

    @TableField(value = "RIVER_ID")
    private Long riverId;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "YEAR_MONTH")
    private String yearMonth;
}
