package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.dao.entity.WaterLevelDay;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelDayMapper;
import com.valdanix.xihu.hms.service.WaterLevelDayService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 水位天统计 服务实现类
 * </p>
 */
@Service
public class WaterLevelDayServiceImpl extends ServiceImpl<WaterLevelDayMapper, WaterLevelDay> implements WaterLevelDayService {

}
