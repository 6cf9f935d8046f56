package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.dao.entity.AssociationConfiguration;
import com.valdanix.xihu.waterenv.dao.mapper.AssociationConfigurationMapper;
import com.valdanix.xihu.waterenv.service.AssociationConfigurationService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 关联配置 服务实现类
 * </p>
 *
 */
@Service
public class AssociationConfigurationServiceImpl extends ServiceImpl<AssociationConfigurationMapper, AssociationConfiguration> implements AssociationConfigurationService {

}
