package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.dao.entity.FluxHalfHour;

/**
 * @desc:  水文半小时汇总
 */
public interface FluxHalfHourService extends IService<FluxHalfHour> {
}
