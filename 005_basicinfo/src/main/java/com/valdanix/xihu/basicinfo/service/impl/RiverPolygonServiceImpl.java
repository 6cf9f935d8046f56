package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPolygon;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPolygonMapper;
import com.valdanix.xihu.basicinfo.service.RiverPolygonService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 */
@Service
public class RiverPolygonServiceImpl extends ServiceImpl<RiverPolygonMapper, RiverPolygon> implements RiverPolygonService {

}
