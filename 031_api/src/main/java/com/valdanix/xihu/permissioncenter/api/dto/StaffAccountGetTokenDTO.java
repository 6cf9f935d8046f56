package com.valdanix.xihu.permissioncenter.api.dto;

import lombok.Data;

/**
 * 以账号密码获取token
 */
@Data
public class StaffAccountGetTokenDTO {
    /**
     * 账号
     */
    private String account;
    /**
     * 密码
     */
    private String password;
    /**
     * 应用类型
     */
    private Integer appType;
}
