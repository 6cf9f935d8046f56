package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityHour;

/**
 * <p>
 * 水质数据-小时 服务类
 * </p>
 *
 */
public interface WaterQualityHourService extends IService<WaterQualityHour> {

}
