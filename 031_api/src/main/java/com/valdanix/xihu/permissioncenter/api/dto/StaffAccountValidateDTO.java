package com.valdanix.xihu.permissioncenter.api.dto;

import lombok.Data;

/**
 * 校验token是否有效
 */
@Data
public class StaffAccountValidateDTO {
    /**
     * token
     */
    private String token;
}
