/*
 * Spring service bean giving RiverGenSinPoint records the generic MyBatis-Plus create, read,
 * update and delete methods from ServiceImpl, run through RiverGenSinPointMapper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenSinPoint;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverGenSinPointMapper;
import com.valdanix.xihu.basicinfo.service.RiverGenSinPointService;

import org.springframework.stereotype.Service;

/**
 * Component scanning registers this class so it can be injected wherever RiverGenSinPointService
 * is required.
 */
@Service
public class RiverGenSinPointServiceImpl extends ServiceImpl<RiverGenSinPointMapper, RiverGenSinPoint> implements RiverGenSinPointService {

}
