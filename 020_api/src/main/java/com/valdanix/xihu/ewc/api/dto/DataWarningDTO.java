/*
 * Serializable set of threshold parameters for one subject. entityId and entityType are validated
 * as required, while num is a separate field and is not computed from params here.
 */
package com.valdanix.xihu.ewc.api.dto;

import javax.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 数据预警：主体的一组阈值参数
 */
@Data
public class DataWarningDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    //主键
    private Long id;
    //主体id
    @NotNull(message = "主体id不能为空～")
    private Long entityId;
    //主体类型
    @NotNull(message = "主体类型不能为空～")
    private Integer entityType;
    //消息级别
    private Integer msgLevel;
    //阈值参数个数
    private Integer num;
    //阈值参数
    private List<DataWarningParamDTO> params;
}
