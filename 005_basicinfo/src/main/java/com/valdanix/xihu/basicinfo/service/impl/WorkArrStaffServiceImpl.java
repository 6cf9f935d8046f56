package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrStaff;
import com.valdanix.xihu.basicinfo.dao.mapper.WorkArrStaffMapper;
import com.valdanix.xihu.basicinfo.service.WorkArrStaffService;

import org.springframework.stereotype.Service;

/**
* <p>
* 实现类
 * </p>
*/
@Service
public class WorkArrStaffServiceImpl extends ServiceImpl<WorkArrStaffMapper, WorkArrStaff> implements WorkArrStaffService {

}
