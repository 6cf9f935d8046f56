package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenMulPoint;

/**
 * @Classname RiverGenMulPointService
 * @Description 通用面标绘Service
 */
public interface RiverGenMulPointService extends IService<RiverGenMulPoint> {
}
