package com.valdanix.xihu.permissioncenter.service.fallcallback;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffAccountToken;
import com.valdanix.xihu.permissioncenter.dao.mapper.StaffAccountTokenMapper;
import com.valdanix.xihu.permissioncenter.service.StaffAccountTokenService;

import org.springframework.stereotype.Service;

/**
 * 员工账户token
 */
@Service
public class StaffAccountTokenServiceImpl
        extends ServiceImpl<StaffAccountTokenMapper, StaffAccountToken> implements StaffAccountTokenService {
}
