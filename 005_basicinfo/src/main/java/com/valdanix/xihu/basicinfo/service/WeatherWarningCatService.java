package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningCat;

/**
 * <p>
 * 气象预警分类表 服务类
 * </p>
 *
 */
public interface WeatherWarningCatService extends IService<WeatherWarningCat> {

}
