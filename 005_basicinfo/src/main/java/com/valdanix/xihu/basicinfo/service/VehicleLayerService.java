package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLayer;

/**
 * <p>
 * 车辆轨迹图层表 服务类
 * </p>
 *
 */
public interface VehicleLayerService extends IService<VehicleLayer> {

}
