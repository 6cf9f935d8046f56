package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWaterPoint;

/**
 * <p>
 * 微水体图层 服务类
 * </p>
 */
public interface MicroWaterPointService extends IService<MicroWaterPoint> {

}
