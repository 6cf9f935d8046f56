package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.dao.entity.RainFallMonth;
import com.valdanix.xihu.hms.dao.mapper.RainFallMonthMapper;
import com.valdanix.xihu.hms.service.RainFallMonthService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 降雨量月实体 服务实现类
 * </p>
 */
@Service
public class RainFallMonthServiceImpl extends ServiceImpl<RainFallMonthMapper, RainFallMonth> implements RainFallMonthService {

}
