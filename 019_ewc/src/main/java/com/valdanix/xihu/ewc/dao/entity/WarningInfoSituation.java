/*
 * MyBatis-Plus entity for EWC_WARNING_INFO_SITUATION with Lombok accessors and a sequence-backed
 * input id; it repeats every WarningInfo column and adds infoId, so each row copies one
 * WarningInfo state.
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
 * 预警主体每次保存时的快照
 */
@Data
@TableName("EWC_WARNING_INFO_SITUATION")
@KeySequence("SEQ_EWC_WARNING_INFO_SITUATION")
public class WarningInfoSituation implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;
    /**
     * The only column that WarningInfo lacks; the id here is this table's own key from
     * SEQ_EWC_WARNING_INFO_SITUATION.
     */
    private Long infoId;
    private Long entityId;
    private String entityName;
    private Integer entityType;
    private String code;
    private Integer warningType;
    private Integer msgLevel;
    private String content;
    private Double value;
    private Double realValue;
    private Integer realValueTrend;
    private Integer status;
    private Integer existEvent;
    private String videoEventId;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    private LocalDateTime lastTime;
    private LocalDateTime createTime;
    private LocalDateTime updateTime;
}
