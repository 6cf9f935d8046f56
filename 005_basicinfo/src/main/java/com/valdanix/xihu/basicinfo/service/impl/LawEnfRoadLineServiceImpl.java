package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadLine;
import com.valdanix.xihu.basicinfo.dao.mapper.LawEnfRoadLineMapper;
import com.valdanix.xihu.basicinfo.service.LawEnfRoadLineService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 道路突击执法配置线实体表服务实现类
 * </p>
 */
@Service
public class LawEnfRoadLineServiceImpl extends ServiceImpl<LawEnfRoadLineMapper, LawEnfRoadLine> implements LawEnfRoadLineService {

}
