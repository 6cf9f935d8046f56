package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicContactlistRectify;

/**
 * <p>
 * 移动审批-联络单回复记录表 Mapper 接口
 * </p>
 */
public interface LicContactlistRectifyMapper extends BaseMapper<LicContactlistRectify> {

}
