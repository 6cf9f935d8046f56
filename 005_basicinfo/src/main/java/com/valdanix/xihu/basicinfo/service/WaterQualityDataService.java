package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityData;

/**
 * <p>
 * 水质实时数据表 服务类
 * </p>
 *
 */
public interface WaterQualityDataService extends IService<WaterQualityData> {

}
