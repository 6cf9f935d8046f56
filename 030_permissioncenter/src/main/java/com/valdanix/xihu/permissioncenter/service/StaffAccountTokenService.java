package com.valdanix.xihu.permissioncenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffAccountToken;

/**
 * 员工账户token
 */
public interface StaffAccountTokenService extends IService<StaffAccountToken> {
}
