package com.valdanix.xihu.basicinfo.dto.request.icon;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @description 更新图标方案状态请求参数
 */
@Data
public class IconPlanUpdateStatusRequest {

    /**
     * 方案id
     */
    @NotNull(message = "方案id不能为空！")
    private Long id;

    /**
     * 是否启用
     */
    @NotNull(message = "是否启用不能为空！")
    private Integer isOpen;
}
