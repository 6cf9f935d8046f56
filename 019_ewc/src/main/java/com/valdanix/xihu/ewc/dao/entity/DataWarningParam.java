/*
 * MyBatis-Plus entity for EWC_DATA_WARNING_PARAM with Lombok accessors and a sequence-backed input
 * id; each row holds one paramCode with an upper and a lower bound.
 */
package com.valdanix.xihu.ewc.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 基础预警阈值参数
 */
@Data
@TableName("EWC_DATA_WARNING_PARAM")
@KeySequence("SEQ_EWC_DATA_WARNING_PARAM")
public class DataWarningParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;
    private Long dataWarningId;
    private String paramCode;
    /**
     * Boxed Doubles, so either bound may be null.
     */
    private Double upperValue;
    private Double lowerValue;
}
