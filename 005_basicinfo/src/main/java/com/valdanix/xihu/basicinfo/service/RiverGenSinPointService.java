package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenSinPoint;

/**
 * @Classname RiverGenSinPointService
 * @Description 通用单点标绘Service
 */
public interface RiverGenSinPointService extends IService<RiverGenSinPoint> {

}
