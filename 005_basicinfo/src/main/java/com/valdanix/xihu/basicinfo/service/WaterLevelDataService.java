package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WaterLevelData;

/**
 * <p>
 * 水位实时数据表 服务类
 * </p>
 *
 */
public interface WaterLevelDataService extends IService<WaterLevelData> {

}
