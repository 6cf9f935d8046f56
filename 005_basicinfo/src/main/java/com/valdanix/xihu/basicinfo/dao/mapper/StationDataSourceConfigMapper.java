package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StationDataSourceConfig;

/**
 * <p>
 * 监测点数据源配置表 Mapper 接口
 * </p>
 *
 */
public interface StationDataSourceConfigMapper extends BaseMapper<StationDataSourceConfig> {

}
