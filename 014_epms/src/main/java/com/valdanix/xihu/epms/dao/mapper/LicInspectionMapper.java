package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicInspection;

/**
 * <p>
 * 移动审批-巡查信息表 Mapper 接口
 * </p>
 */
public interface LicInspectionMapper extends BaseMapper<LicInspection> {

}
