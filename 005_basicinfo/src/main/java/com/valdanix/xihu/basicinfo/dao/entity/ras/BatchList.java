/*
 * Maps a DTS_BATCH_LIST row: batch identifiers, a name, two description columns, and a year, month
 * and creation date, all held as Strings.
 */
package com.valdanix.xihu.basicinfo.dao.entity.ras;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * DTS_BATCH_LIST
 */
@Data
@TableName("DTS_BATCH_LIST")
public class BatchList implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "BATCH_LIST_ID")
    private Long batchListId;

    @TableField(value = "DESCRIPTION")
    private String description;

    @TableField(value = "MONTH")
    private String month;

    @TableField(value = "YEAR")
    private String year;

    /**
     * BATCH_ID is a String while BATCH_LIST_ID above is a Long. RiverListData also refers to
     * batches through a String BATCH_ID.
     */
    @TableField(value = "BATCH_ID")
    private String batchId;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "DESC")
    private String desc;

    /**
     * CREATE_DATE is a String, so in Java these dates compare and sort as text.
     */
    @TableField(value = "CREATE_DATE")
    private String createDate;
}
