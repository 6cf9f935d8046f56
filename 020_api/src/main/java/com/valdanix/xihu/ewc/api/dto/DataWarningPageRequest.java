package com.valdanix.xihu.ewc.api.dto;

import com.valdanix.xihu.ewc.api.SearchBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据预警分页查询条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DataWarningPageRequest extends SearchBase {
    //主体id
    private Long entityId;
    //主体类型
    private Integer entityType;
}
