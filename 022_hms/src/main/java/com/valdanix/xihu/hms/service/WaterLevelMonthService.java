package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.dao.entity.WaterLevelMonth;

/**
 * @desc:  水位 月积累
 */
public interface WaterLevelMonthService extends IService<WaterLevelMonth> {
}
