package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangeConfig;
import com.valdanix.xihu.basicinfo.dao.mapper.WorkArrangeConfigMapper;
import com.valdanix.xihu.basicinfo.service.WorkArrangeConfigService;

import org.springframework.stereotype.Service;

/**
* <p>
* 实现类
 * </p>
*/
@Service
public class WorkArrangeConfigServiceImpl extends ServiceImpl<WorkArrangeConfigMapper, WorkArrangeConfig> implements WorkArrangeConfigService {

}
