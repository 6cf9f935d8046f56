/*
 * Maps BASIC_DATA_RESOURCE rows, each linking a DATA_ID to a RESOURCE_ID under its own
 * auto-increment key. The class itself enforces no uniqueness on that pair.
 */
package com.valdanix.xihu.basicinfo.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * BASIC_DATA_RESOURCE
 */
@Data
@TableName("BASIC_DATA_RESOURCE")
public class DataResource implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    @TableField(value = "DATA_ID")
    private Long dataId;

    @TableField(value = "RESOURCE_ID")
    private Long resourceId;
}
