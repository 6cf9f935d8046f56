package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningCat;

/**
 * <p>
 * 气象预警分类表 Mapper 接口
 * </p>
 *
 */
public interface WeatherWarningCatMapper extends BaseMapper<WeatherWarningCat> {

}
