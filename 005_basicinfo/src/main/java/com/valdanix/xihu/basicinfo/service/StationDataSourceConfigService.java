package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StationDataSourceConfig;

/**
 * <p>
 * 站点数据源配置表 服务类
 * </p>
 */
public interface StationDataSourceConfigService extends IService<StationDataSourceConfig> {

}
