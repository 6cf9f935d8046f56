/*
 * MyBatis-Plus entity for EWC_WARNING_EVENT, with one row per pairing of warningInfoId and
 * eventId, Lombok accessors and a sequence-backed input id.
 */
package com.valdanix.xihu.ewc.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 预警主体与事件的关系
 */
@Data
@TableName("EWC_WARNING_EVENT")
@KeySequence("SEQ_EWC_WARNING_EVENT")
public class WarningEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;
    private Long warningInfoId;
    private Long eventId;
}
