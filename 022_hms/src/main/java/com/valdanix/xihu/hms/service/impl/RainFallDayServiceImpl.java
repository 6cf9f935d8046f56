package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.dao.entity.RainFallDay;
import com.valdanix.xihu.hms.dao.mapper.RainFallDayMapper;
import com.valdanix.xihu.hms.service.RainFallDayService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 降雨量日实体 服务实现类
 * </p>
 */
@Service
public class RainFallDayServiceImpl extends ServiceImpl<RainFallDayMapper, RainFallDay> implements RainFallDayService {

}
