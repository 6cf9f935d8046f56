package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.dao.entity.RainFallMonth;

/**
 * @desc:  雨量 月积累
 */
public interface RainFallMonthService extends IService<RainFallMonth> {
}
