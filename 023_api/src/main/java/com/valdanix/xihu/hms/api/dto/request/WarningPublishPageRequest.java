package com.valdanix.xihu.hms.api.dto.request;

import com.valdanix.xihu.hms.api.SearchBase;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality ignores the inherited SearchBase fields, so requests differing only in those fields
 * compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class WarningPublishPageRequest extends SearchBase {

    /**
     * 水文站类型 1水库 2 河道 3 水厂
     */
    @NotNull(message = "水文站类型不能为空～")
    private Integer hydType;

    /**
     * 预警类型 1水位预警 2流量预警
     */
    private Integer warningType;
    /**
     * 发布类型 1抢险 2防洪
     */
    private Integer publishType;

    /**
     * 是否启用 1 启用 0 禁用
     */
    private Integer isOpen;
}
