package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenLine;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverGenLineMapper;
import com.valdanix.xihu.basicinfo.service.RiverGenLineService;

import org.springframework.stereotype.Service;

/**
 <p>
 河道的坐标基本信息 服务实现类
 </p>
 */
@Service
public class RiverGenLineServiceImpl extends ServiceImpl<RiverGenLineMapper, RiverGenLine> implements RiverGenLineService {

}
