package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.dao.entity.AssociationConfiguration;

/**
 * <p>
 * 关联配置 服务类
 * </p>
 *
 */
public interface AssociationConfigurationService extends IService<AssociationConfiguration> {

}
