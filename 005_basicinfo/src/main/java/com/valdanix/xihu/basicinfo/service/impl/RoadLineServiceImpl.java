package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RoadLine;
import com.valdanix.xihu.basicinfo.dao.mapper.RoadLineMapper;
import com.valdanix.xihu.basicinfo.service.RoadLineService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 道路线记录表 服务实现类
 * </p>
 */
@Service
public class RoadLineServiceImpl extends ServiceImpl<RoadLineMapper, RoadLine> implements RoadLineService {

}
