package com.valdanix.xihu.permissioncenter.api.dto;

import lombok.Data;

/**
 * 使账号的指定类型的token失效的DTO
 */
@Data
public class StaffAccountInvalidateTokenDTO {
    /**
     * 账号id
     */
    private Long staffId;
    /**
     * 应用类型
     */
    private Integer appType;
}
