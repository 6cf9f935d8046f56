package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrStaff;

/**
 * <p>
 * 工况责任人信息表 Mapper 接口
 * </p>
 *
 */
public interface WorkArrStaffMapper extends BaseMapper<WorkArrStaff> {

}
