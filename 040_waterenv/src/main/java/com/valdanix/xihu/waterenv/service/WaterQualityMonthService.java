package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityMonth;

/**
 * <p>
 * 水质数据-月 服务类
 * </p>
 *
 */
public interface WaterQualityMonthService extends IService<WaterQualityMonth> {

}
