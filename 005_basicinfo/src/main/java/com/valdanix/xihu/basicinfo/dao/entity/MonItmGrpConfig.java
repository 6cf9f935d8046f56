/*
 * Link row in BASIC_MON_ITM_GRP_CONFIG pairing a groupId with a monitorItemId, one pair per row.
 * Nothing in this mapping prevents the same pair from being stored twice.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_MON_ITM_GRP_CONFIG
 */
@Data
@TableName("BASIC_MON_ITM_GRP_CONFIG")
public class MonItmGrpConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "GROUP_ID")
    private Long groupId;

    @TableField(value = "MONITOR_ITEM_ID")
    private Long monitorItemId;
}
