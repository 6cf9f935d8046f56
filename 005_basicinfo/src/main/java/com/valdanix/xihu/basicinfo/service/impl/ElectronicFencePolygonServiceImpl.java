package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.ElectronicFencePolygon;
import com.valdanix.xihu.basicinfo.dao.mapper.ElectronicFencePolygonMapper;
import com.valdanix.xihu.basicinfo.service.ElectronicFencePolygonService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 电子围栏面 服务实现类
 * </p>
 *
 */
@Service
public class ElectronicFencePolygonServiceImpl extends ServiceImpl<ElectronicFencePolygonMapper, ElectronicFencePolygon> implements ElectronicFencePolygonService {

}
