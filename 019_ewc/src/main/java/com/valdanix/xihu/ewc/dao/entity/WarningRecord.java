/*
 * Maps one row of EWC_WARNING_RECORD, a single timed warning entry tied to its warning subject.
 * Lombok generates the accessors, and the id is drawn from SEQ_EWC_WARNING_RECORD because the key
 * type is INPUT with a key sequence.
 */
package com.valdanix.xihu.ewc.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.time.LocalDateTime;
import lombok.Data;

/**
 * 预警记录
 */
@Data
@TableName("EWC_WARNING_RECORD")
@KeySequence("SEQ_EWC_WARNING_RECORD")
public class WarningRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;
    /**
     * VideoAlarmServiceImpl sets this to the id of the warning subject the record was copied from.
     */
    private Long infoId;
    private Long entityId;
    private String entityName;
    private Integer entityType;
    private Integer warningType;
    private LocalDateTime time;
    private Double value;
    private Double realValue;
    private String content;
    private Integer existEvent;
    private Integer msgLevel;
    private LocalDateTime createTime;
}
