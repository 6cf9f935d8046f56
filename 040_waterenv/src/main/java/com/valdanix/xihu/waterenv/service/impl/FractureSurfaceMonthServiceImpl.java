package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceMonth;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceMonthMapper;
import com.valdanix.xihu.waterenv.service.FractureSurfaceMonthService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 断面月数据 服务实现类
 * </p>
 *
 */
@Service
public class FractureSurfaceMonthServiceImpl extends ServiceImpl<FractureSurfaceMonthMapper, FractureSurfaceMonth>
        implements FractureSurfaceMonthService {

}
