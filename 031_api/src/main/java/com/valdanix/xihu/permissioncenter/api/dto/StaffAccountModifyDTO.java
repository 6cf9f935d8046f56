package com.valdanix.xihu.permissioncenter.api.dto;

import lombok.Data;

/**
 * 修改密码的DTO
 */
@Data
public class StaffAccountModifyDTO {
    /**
     * 人员id
     */
    private Long staffId;
    /**
     * 旧密码
     */
    private String oldPassword;
    /**
     * 新密码
     */
    private String newPassword;
}
