package com.valdanix.xihu.permissioncenter.api.dto;

import lombok.Data;

/**
 * 修改账号密码与昵称的DTO
 */
@Data
public class StaffAccountUpdateDTO {
    /**
     * 人员id
     */
    private Long staffId;
    /**
     * 新密码
     */
    private String password;
    /**
     * 昵称
     */
    private String nickName;
}
