package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.dao.entity.XihuWaterQualityStandard;

/**
 * <p>
 * 水质标准表 服务类
 * </p>
 *
 */
public interface XihuWaterQualityStandardService extends IService<XihuWaterQualityStandard> {

}
