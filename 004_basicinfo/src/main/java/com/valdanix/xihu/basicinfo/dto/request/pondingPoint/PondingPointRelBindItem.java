package com.valdanix.xihu.basicinfo.dto.request.pondingPoint;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * 积水点关联详情信息
 */
@Data
public class PondingPointRelBindItem {

    /**
     * 积水点标识
     */
    @NotNull(message = "积水点唯一标识不能为空！")
    private Long pondingPointId;

    /**
     * 主体类型
     */
    @NotNull(message = "主体类型不能为空！")
    private Integer entityType;

    /**
     * 主体id
     */
    @NotEmpty(message = "主体id不能为空！")
    private List<Long> entityIds;
    
}
