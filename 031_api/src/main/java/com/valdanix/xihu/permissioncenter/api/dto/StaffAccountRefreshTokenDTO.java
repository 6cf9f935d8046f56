package com.valdanix.xihu.permissioncenter.api.dto;

import lombok.Data;

/**
 * 声明刷新账号的某个类型的token
 */
@Data
public class StaffAccountRefreshTokenDTO {
    /**
     * 账号id
     */
    private Long staffId;
    /**
     * 应用类型
     */
    private Integer appType;

}
