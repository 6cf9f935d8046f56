package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenCity;
import com.valdanix.xihu.basicinfo.dao.mapper.EleFenCityMapper;
import com.valdanix.xihu.basicinfo.service.EleFenCityService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务表 服务实现类
 * </p>
 *
 */
@Service
public class EleFenCityServiceImpl extends ServiceImpl<EleFenCityMapper, EleFenCity> implements EleFenCityService {

}
