package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningLog;

/**
 * <p>
 * 气象预警轨迹表 Mapper 接口
 * </p>
 *
 */
public interface WeatherWarningLogMapper extends BaseMapper<WeatherWarningLog> {

}
