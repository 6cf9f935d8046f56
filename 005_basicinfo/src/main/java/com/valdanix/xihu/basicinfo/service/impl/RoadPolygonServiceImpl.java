package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RoadPolygon;
import com.valdanix.xihu.basicinfo.dao.mapper.RoadPolygonMapper;
import com.valdanix.xihu.basicinfo.service.RoadPolygonService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 道路面记录表 服务实现类
 * </p>
 */
@Service
public class RoadPolygonServiceImpl extends ServiceImpl<RoadPolygonMapper, RoadPolygon> implements RoadPolygonService {

}
