package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.dao.entity.WaterLevelMonth;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelMonthMapper;
import com.valdanix.xihu.hms.service.WaterLevelMonthService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 水位月统计 服务实现类
 * </p>
 */
@Service
public class WaterLevelMonthServiceImpl extends ServiceImpl<WaterLevelMonthMapper, WaterLevelMonth> implements WaterLevelMonthService {

}
