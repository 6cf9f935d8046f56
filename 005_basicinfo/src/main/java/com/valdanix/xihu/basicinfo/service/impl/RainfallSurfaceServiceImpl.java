package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RainfallSurface;
import com.valdanix.xihu.basicinfo.dao.mapper.RainfallSurfaceMapper;
import com.valdanix.xihu.basicinfo.service.RainfallSurfaceService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 区域降雨信息表 服务实现类
 * </p>
 *
 */
@Service
public class RainfallSurfaceServiceImpl extends ServiceImpl<RainfallSurfaceMapper, RainfallSurface> implements RainfallSurfaceService {

}
