package com.valdanix.xihu.ewc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.ewc.dao.entity.WarningEvent;

/**
 * 预警事件 服务类
 */
public interface WarningEventService extends IService<WarningEvent> {
}
