package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleHour;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleHourMapper;
import com.valdanix.xihu.basicinfo.service.ManHoleHourService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 井盖 小时数据 服务实现类
 * </p>
 *
 */
@Service
public class ManHoleHourServiceImpl extends ServiceImpl<ManHoleHourMapper, ManHoleHour> implements ManHoleHourService {

}
