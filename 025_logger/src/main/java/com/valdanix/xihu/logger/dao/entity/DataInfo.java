/*
 * MyBatis-Plus entity for BASIC_DATA_INFO, holding a data item's code, name and last update time.
 */
package com.valdanix.xihu.logger.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 数据（编码、名称与最近更新时间）
 */
@Data
@TableName("BASIC_DATA_INFO")
@KeySequence("BASIC_DATA_INFO_SEQ")
public class DataInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IdType.INPUT and the class's KeySequence, MyBatis-Plus fills the id from
     * BASIC_DATA_INFO_SEQ before insert, instead of the database generating it.
     */
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    @TableField("CODE")
    private String code;

    @TableField("NAME")
    private String name;

    /**
     * The subscription test shows this value being copied onto subscriptions of linked resources.
     */
    @TableField("DATA_UPDATE_TIME")
    private LocalDateTime dataUpdateTime;
}
