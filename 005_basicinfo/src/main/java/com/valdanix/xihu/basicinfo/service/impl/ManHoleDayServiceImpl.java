package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleDay;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDayMapper;
import com.valdanix.xihu.basicinfo.service.ManHoleDayService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 井盖 天数据 服务实现类
 * </p>
 *
 */
@Service
public class ManHoleDayServiceImpl extends ServiceImpl<ManHoleDayMapper, ManHoleDay> implements ManHoleDayService {

}
