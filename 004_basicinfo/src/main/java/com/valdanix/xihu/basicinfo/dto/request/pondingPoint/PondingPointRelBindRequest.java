/*
 * Request body for binding one ponding point to entities: a required point id plus a non-empty
 * list of items.
 */
package com.valdanix.xihu.basicinfo.dto.request.pondingPoint;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * 积水点与主体绑定请求
 */
@Data
public class PondingPointRelBindRequest {

    @NotNull(message = "积水点唯一标识不能为空！")
    private Long pondingPointId;

    /**
     * Validation rejects a null or empty list, so each accepted request carries at least one
     * binding item.
     */
    @NotEmpty(message = "关联对象不能为空！")
    private List<PondingPointRelBindItem> items;
    
}
