package com.valdanix.xihu.basicinfo.dto.request.pondingPoint;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 积水点关联主体列表查询
 */
@Data
public class PondingPointRelListRequest {

    /**
     * 积水点唯一标识
     */
    @NotNull(message = "积水点id不能为空！")
    private Long pondingPointId;

    /**
     * 主体类型
     */
    private Integer entityType;

}
