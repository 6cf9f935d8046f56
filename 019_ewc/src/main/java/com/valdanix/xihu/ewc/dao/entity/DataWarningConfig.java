/*
 * MyBatis-Plus entity for EWC_DATA_WARNING_CONFIG with Lombok accessors; the id is supplied by the
 * caller or drawn from its key sequence.
 */
package com.valdanix.xihu.ewc.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 基础预警阈值配置（按消息级别，enable 1 启用）
 */
@Data
@TableName("EWC_DATA_WARNING_CONFIG")
@KeySequence("SEQ_EWC_DATA_WARNING_CONFIG")
public class DataWarningConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;
    private Long entityId;
    private Integer entityType;
    private String paramCode;
    /**
     * Stored as a String, so any numeric use needs parsing first.
     */
    private String paramValue;
    private Integer msgLevel;
    /**
     * A boxed Integer, so it can be null as well as 1.
     */
    private Integer enable;
}
