/*
 * Maps one row of BASIC_STA_THREE_DIMEN_VISUAL, a named entry attached to a station by STA_ID. Its
 * integer ORDER_INDEX is a boxed value that reads as null when unset.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_STA_THREE_DIMEN_VISUAL
 */
@Data
@TableName("BASIC_STA_THREE_DIMEN_VISUAL")
public class StaThreeDimenVisual implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "NAME")
    private String name;

    @TableField(value = "ORDER_INDEX")
    private Integer orderIndex;

    @TableField(value = "STA_ID")
    private Long staId;
}
