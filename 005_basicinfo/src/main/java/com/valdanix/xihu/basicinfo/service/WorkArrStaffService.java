package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrStaff;

/**
 * <p>
 * 排班人员表 服务类
 * </p>
 *
 */
public interface WorkArrStaffService extends IService<WorkArrStaff> {

}
