package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.dao.entity.RainFallAllHour;

/**
 * @desc:  降雨先后顺序
 */
public interface RainFallAllHourService extends IService<RainFallAllHour> {
}
