package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaffLoginRecord;

/**
 * <p>
 * 人员登录记录表 Mapper 接口
 * </p>
 *
 */
public interface StaffLoginRecordMapper extends BaseMapper<StaffLoginRecord> {

}
