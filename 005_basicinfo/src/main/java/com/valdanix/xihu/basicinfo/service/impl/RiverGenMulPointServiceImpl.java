package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenMulPoint;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverGenMulPointMapper;
import com.valdanix.xihu.basicinfo.service.RiverGenMulPointService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 多点起源行政表 服务实现类
 * </p>
 *
 */
@Service
public class RiverGenMulPointServiceImpl extends ServiceImpl<RiverGenMulPointMapper, RiverGenMulPoint> implements RiverGenMulPointService {

}
