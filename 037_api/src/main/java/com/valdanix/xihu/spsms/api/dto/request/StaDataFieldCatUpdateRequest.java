/*
 * Update request for a station data field category; only id is required, and name, isOpen and
 * orderIndex may be null.
 */
package com.valdanix.xihu.spsms.api.dto.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 站点数据字段类别更新
 */
@Data
public class StaDataFieldCatUpdateRequest {

    /**
     * A missing id fails validation with this message wherever the request is validated.
     */
    @NotNull(message = "类别id不能为空！")
    private Long id;

    /**
     * 类别名称
     */
    private String name;

    /**
     * 是否启用
     */
    private Integer isOpen;

    /**
     * 排序
     */
    private Long orderIndex;
}
