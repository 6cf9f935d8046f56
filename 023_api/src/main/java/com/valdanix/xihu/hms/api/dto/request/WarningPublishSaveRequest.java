package com.valdanix.xihu.hms.api.dto.request;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class WarningPublishSaveRequest {

    /**
     * id may be null; only hydId, hydType, receiveStaffIds and isOpen are checked by validation.
     */
    private Long id;

    @NotNull(message = "是否启用不能为空！")
    private Long hydId;

    /**
     * 水文站类型 1水库 2 河道 3 水厂
     */
    @NotNull(message = "是否启用不能为空！")
    private Integer hydType;

    /**
     * 预警类型 1水位预警 2流量预警
     */
    private Integer warningType;

    /**
     * 发布类型 1保障应急 2防洪调度 3综合调度
     */
    private Integer publishType;

    /**
     * 接受人员
     */
    @NotEmpty(message = "接受人员不能为空！")
    private String receiveStaffIds;

    /**
     * 是否启用 1 启用 0 禁用
     */
    @NotNull(message = "是否启用不能为空！")
    private Integer isOpen;
}
