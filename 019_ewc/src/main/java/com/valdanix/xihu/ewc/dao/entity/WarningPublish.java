/*
 * MyBatis-Plus entity for EWC_WARNING_PUBLISH with Lombok accessors and a sequence-backed input
 * id.
 */
package com.valdanix.xihu.ewc.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 预警发布配置：publishTypes、receiveStaffIds 以逗号分隔
 */
@Data
@TableName("EWC_WARNING_PUBLISH")
@KeySequence("SEQ_EWC_WARNING_PUBLISH")
public class WarningPublish implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;
    private Long entityId;
    private Integer entityType;
    private Integer warningType;
    /**
     * Both lists are single strings, so adding or removing one entry means rewriting the whole
     * value.
     */
    private String publishTypes;
    private String receiveStaffIds;
    /**
     * A boxed Integer flag, so it may be null besides its set values.
     */
    private Integer isOpen;
    private Integer msgLevel;
}
