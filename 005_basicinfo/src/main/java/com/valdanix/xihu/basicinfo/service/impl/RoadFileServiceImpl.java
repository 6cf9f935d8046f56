package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RoadFile;
import com.valdanix.xihu.basicinfo.dao.mapper.RoadFileMapper;
import com.valdanix.xihu.basicinfo.service.RoadFileService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 道路文档关联表 服务实现类
 * </p>
 */
@Service
public class RoadFileServiceImpl extends ServiceImpl<RoadFileMapper, RoadFile> implements RoadFileService {

}
