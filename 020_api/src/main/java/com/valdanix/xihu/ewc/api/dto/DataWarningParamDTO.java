/*
 * One threshold parameter: a code with upper and lower bounds, either of which may be null.
 */
package com.valdanix.xihu.ewc.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据预警的一个阈值参数
 */
@Data
public class DataWarningParamDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    //阈值参数编码
    private String paramCode;
    //上限
    private Double upperValue;
    //下限
    private Double lowerValue;
}
