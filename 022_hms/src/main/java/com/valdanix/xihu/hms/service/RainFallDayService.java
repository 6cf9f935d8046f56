package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.dao.entity.RainFallDay;

/**
 * @desc:  雨量站每天的总和
 */
public interface RainFallDayService extends IService<RainFallDay> {
}
