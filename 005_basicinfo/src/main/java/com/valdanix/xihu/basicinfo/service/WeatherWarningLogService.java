package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningLog;

/**
 * <p>
 * 气象预警记录日志表 服务类
 * </p>
 *
 */
public interface WeatherWarningLogService extends IService<WeatherWarningLog> {

}
