package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PumpData;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PumpDataService extends IService<PumpData> {

}
