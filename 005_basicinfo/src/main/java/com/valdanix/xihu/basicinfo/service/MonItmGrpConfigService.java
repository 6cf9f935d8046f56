package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.MonItmGrpConfig;

/**
 * <p>
 * 监测项目组配置 服务类
 * </p>
 *
 */
public interface MonItmGrpConfigService extends IService<MonItmGrpConfig> {

}
