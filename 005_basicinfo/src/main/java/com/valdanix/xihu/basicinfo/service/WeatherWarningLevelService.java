package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningLevel;

/**
 * <p>
 * 气象预警等级表 服务类
 * </p>
 *
 */
public interface WeatherWarningLevelService extends IService<WeatherWarningLevel> {

}
