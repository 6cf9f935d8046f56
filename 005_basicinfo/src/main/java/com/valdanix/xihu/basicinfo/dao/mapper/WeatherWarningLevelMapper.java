package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningLevel;

/**
 * <p>
 * 气象预警等级表 Mapper 接口
 * </p>
 *
 */
public interface WeatherWarningLevelMapper extends BaseMapper<WeatherWarningLevel> {

}
