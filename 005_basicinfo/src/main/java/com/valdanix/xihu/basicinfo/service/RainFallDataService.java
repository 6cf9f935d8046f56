package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RainFallData;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface RainFallDataService extends IService<RainFallData> {

}
