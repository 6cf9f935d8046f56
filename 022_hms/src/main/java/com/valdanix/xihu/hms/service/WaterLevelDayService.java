package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.dao.entity.WaterLevelDay;

/**
 * @desc:  水位每天的总和
 */
public interface WaterLevelDayService extends IService<WaterLevelDay> {
}
