package com.valdanix.xihu.logger.api.dto.response;

import lombok.Data;

/**
 * 日志中出现过的账号（下拉选项）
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
}
