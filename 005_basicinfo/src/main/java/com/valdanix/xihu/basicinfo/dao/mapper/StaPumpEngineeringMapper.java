package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpEngineering;

/**
 * <p>
 * 水泵站工程信息 Mapper 接口
 * </p>
 *
 */
public interface StaPumpEngineeringMapper extends BaseMapper<StaPumpEngineering> {

}
