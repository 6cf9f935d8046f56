package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenCity;

/**
 * <p>
 * EleFenCity 服务类
 * </p>
 *
 */
public interface EleFenCityService extends IService<EleFenCity> {

}
