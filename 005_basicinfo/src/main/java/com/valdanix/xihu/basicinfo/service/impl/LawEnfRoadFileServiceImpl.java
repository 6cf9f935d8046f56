package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadFile;
import com.valdanix.xihu.basicinfo.dao.mapper.LawEnfRoadFileMapper;
import com.valdanix.xihu.basicinfo.service.LawEnfRoadFileService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 媒体-道路突击执法关系表服务实现类
 * </p>
 */
@Service
public class LawEnfRoadFileServiceImpl extends ServiceImpl<LawEnfRoadFileMapper, LawEnfRoadFile> implements LawEnfRoadFileService {

}
