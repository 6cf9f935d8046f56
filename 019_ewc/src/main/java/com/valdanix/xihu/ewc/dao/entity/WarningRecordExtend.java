/*
 * Maps one row of EWC_WARNING_RECORD_EXTEND, which holds one parameter's code, name, real value
 * and trend for a warning record. Its id is drawn from SEQ_EWC_WARNING_RECORD_EXTEND.
 */
package com.valdanix.xihu.ewc.dao.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.KeySequence;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 预警记录扩展属性（各参数的实时值与趋势）
 */
@Data
@TableName("EWC_WARNING_RECORD_EXTEND")
@KeySequence("SEQ_EWC_WARNING_RECORD_EXTEND")
public class WarningRecordExtend implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;
    /**
     * Id of the WarningRecord this row belongs to.
     */
    private Long recordId;
    private String paramCode;
    private String paramName;
    private Double realValue;
    private Integer realValueTrend;
}
