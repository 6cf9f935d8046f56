package com.valdanix.xihu.permissioncenter.api.dto;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 创建账号的DTO
 */
@Data
public class StaffAccountCreateDTO {
    /**
     * 人员id
     */
    @NotNull(message = "人员id不能为空")
    private Long staffId;
    /**
     * 账号
     */
    @NotBlank(message = "账号不能为空")
    private String account;
    /**
     * 密码
     */
    private String password;
    /**
     * 昵称
     */
    private String nickName;
}
