package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangeConfig;

/**
 * <p>
 * 换班提醒开始时间配置表 服务类
 * </p>
 *
 */
public interface WorkArrangeConfigService extends IService<WorkArrangeConfig> {

}
