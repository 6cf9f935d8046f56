package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepStaff;

/**
 * <p>
 * 部门人员关系 服务类
 * </p>
 *
 */
public interface OrgDepStaffService extends IService<OrgDepStaff> {

}
