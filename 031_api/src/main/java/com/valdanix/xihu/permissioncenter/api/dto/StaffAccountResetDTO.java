package com.valdanix.xihu.permissioncenter.api.dto;

import lombok.Data;

/**
 * 重置账号的DTO
 */
@Data
public class StaffAccountResetDTO {

    /**
     * 账号id
     */
    private Long staffId;
}
