package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.dao.entity.RainFallAllHour;
import com.valdanix.xihu.hms.dao.mapper.RainFallAllHourMapper;
import com.valdanix.xihu.hms.service.RainFallAllHourService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 降雨量全时段小时 服务实现类
 * </p>
 */
@Service
public class RainFallAllHourServiceImpl extends ServiceImpl<RainFallAllHourMapper, RainFallAllHour> implements RainFallAllHourService {

}
