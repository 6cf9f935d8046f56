package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepStaff;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgDepStaffMapper;
import com.valdanix.xihu.basicinfo.service.OrgDepStaffService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * org_dep_staff 服务实现类
 * </p>
 *
 */
@Service
public class OrgDepStaffServiceImpl extends ServiceImpl<OrgDepStaffMapper, OrgDepStaff> implements OrgDepStaffService{
}
