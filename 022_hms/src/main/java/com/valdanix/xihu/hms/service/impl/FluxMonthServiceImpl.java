package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.dao.entity.FluxMonth;
import com.valdanix.xihu.hms.dao.mapper.FluxMonthMapper;
import com.valdanix.xihu.hms.service.FluxMonthService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 流量月数据 服务实现类
 * </p>
 */
@Service
public class FluxMonthServiceImpl extends ServiceImpl<FluxMonthMapper, FluxMonth> implements FluxMonthService {

}
