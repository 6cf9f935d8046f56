package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoadPolygon;
import com.valdanix.xihu.basicinfo.dao.mapper.EnvSanRoadPolygonMapper;
import com.valdanix.xihu.basicinfo.service.EnvSanRoadPolygonService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 环卫道路面表 服务实现类
 * </p>
 */
@Service
public class EnvSanRoadPolygonServiceImpl extends ServiceImpl<EnvSanRoadPolygonMapper, EnvSanRoadPolygon> implements EnvSanRoadPolygonService {

}
