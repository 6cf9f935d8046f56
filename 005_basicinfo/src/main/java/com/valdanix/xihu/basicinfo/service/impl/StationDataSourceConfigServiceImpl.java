/*
 * Station data-source config service with no code of its own; all behaviour comes from the
 * inherited MyBatis-Plus ServiceImpl methods bound to StationDataSourceConfigMapper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.StationDataSourceConfig;
import com.valdanix.xihu.basicinfo.dao.mapper.StationDataSourceConfigMapper;
import com.valdanix.xihu.basicinfo.service.StationDataSourceConfigService;

import org.springframework.stereotype.Service;

@Service
public class StationDataSourceConfigServiceImpl extends ServiceImpl<StationDataSourceConfigMapper, StationDataSourceConfig> implements StationDataSourceConfigService {
}
