package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLayer;
import com.valdanix.xihu.basicinfo.dao.mapper.VehicleLayerMapper;
import com.valdanix.xihu.basicinfo.service.VehicleLayerService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class VehicleLayerServiceImpl extends ServiceImpl<VehicleLayerMapper, VehicleLayer> implements VehicleLayerService {

}
