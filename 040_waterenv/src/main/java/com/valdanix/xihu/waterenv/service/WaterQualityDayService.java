package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityDay;

/**
 * <p>
 * 水质数据-天 服务类
 * </p>
 *
 */
public interface WaterQualityDayService extends IService<WaterQualityDay> {

}
