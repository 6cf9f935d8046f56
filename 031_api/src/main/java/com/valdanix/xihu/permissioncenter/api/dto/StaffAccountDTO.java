package com.valdanix.xihu.permissioncenter.api.dto;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 账号登录信息与token
 */
@Data
public class StaffAccountDTO {
    /**
     * 人员id
     */
    private Long staffId;
    /**
     * 账号
     */
    private String account;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * token
     */
    private String token;
    /**
     * token有效期
     */
    private LocalDateTime tokenValidTime;
    /**
     * 应用类型
     */
    private Integer appType;
    /**
     * 上次登录时间
     */
    private LocalDateTime lastLoginTime;
    /**
     * 是否已修改初始密码 1-已修改
     */
    private Integer isModifyPassword;
}
