package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadPolygon;
import com.valdanix.xihu.basicinfo.dao.mapper.LawEnfRoadPolygonMapper;
import com.valdanix.xihu.basicinfo.service.LawEnfRoadPolygonService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 道路突击执法区域表服务实现类
 * </p>
 */
@Service
public class LawEnfRoadPolygonServiceImpl extends ServiceImpl<LawEnfRoadPolygonMapper, LawEnfRoadPolygon> implements LawEnfRoadPolygonService {

}
