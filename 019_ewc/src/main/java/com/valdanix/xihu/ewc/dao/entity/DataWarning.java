/*
 * MyBatis-Plus entity for EWC_DATA_WARNING; Lombok @Data supplies accessors, equals and hashCode,
 * and with IdType.INPUT the id comes from the caller or, when unset, from the SEQ_EWC_DATA_WARNING
 * key sequence.
 */
package com.valdanix.xihu.ewc.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 基础预警类型（站点的阈值参数组）
 */
@Data
@TableName("EWC_DATA_WARNING")
@KeySequence("SEQ_EWC_DATA_WARNING")
public class DataWarning implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;
    private Long entityId;
    private Integer entityType;
    private Integer msgLevel;
    private Integer num;
}
