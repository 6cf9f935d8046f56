package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RainFallData;
import com.valdanix.xihu.basicinfo.dao.mapper.RainFallDataMapper;
import com.valdanix.xihu.basicinfo.service.RainFallDataService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 小时降雨信息表 服务实现类
 * </p>
 *
 */
@Service
public class RainFallDataServiceImpl extends ServiceImpl<RainFallDataMapper, RainFallData> implements RainFallDataService {

}
