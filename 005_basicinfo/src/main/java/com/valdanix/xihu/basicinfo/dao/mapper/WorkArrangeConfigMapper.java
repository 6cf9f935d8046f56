package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangeConfig;

/**
 * <p>
 * 排班排组参数设置表 Mapper 接口
 * </p>
 *
 */
public interface WorkArrangeConfigMapper extends BaseMapper<WorkArrangeConfig> {

}
