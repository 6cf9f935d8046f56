/*
 * MyBatis-Plus entity for BASIC_DATA_RESOURCE; each row links one data item to one resource, so a
 * resource may have many data items.
 */
package com.valdanix.xihu.logger.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据与资源（菜单）的关联
 */
@Data
@TableName("BASIC_DATA_RESOURCE")
@KeySequence("BASIC_DATA_RESOURCE_SEQ")
public class DataResource implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled from BASIC_DATA_RESOURCE_SEQ before insert, because of IdType.INPUT.
     */
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    /**
     * Holds a BASIC_DATA_INFO id, as the rows in the subscription test show.
     */
    @TableField("DATA_ID")
    private Long dataId;

    @TableField("RESOURCE_ID")
    private Long resourceId;
}
