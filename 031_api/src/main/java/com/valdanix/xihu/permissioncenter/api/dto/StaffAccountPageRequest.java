package com.valdanix.xihu.permissioncenter.api.dto;

import com.valdanix.xihu.permissioncenter.api.SearchBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 账号分页查询条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class StaffAccountPageRequest extends SearchBase {
    /**
     * 账号，模糊匹配
     */
    private String account;
}
