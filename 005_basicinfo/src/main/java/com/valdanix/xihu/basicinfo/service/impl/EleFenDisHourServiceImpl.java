package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenDisHour;
import com.valdanix.xihu.basicinfo.dao.mapper.EleFenDisHourMapper;
import com.valdanix.xihu.basicinfo.service.EleFenDisHourService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务表 服务实现类
 * </p>
 *
 */
@Service
public class EleFenDisHourServiceImpl extends ServiceImpl<EleFenDisHourMapper, EleFenDisHour> implements EleFenDisHourService {

}
