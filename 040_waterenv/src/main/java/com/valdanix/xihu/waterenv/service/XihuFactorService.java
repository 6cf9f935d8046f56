package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.dao.entity.XihuFactor;

/**
 * <p>
 * 水质因子表 服务类
 * </p>
 *
 */
public interface XihuFactorService extends IService<XihuFactor> {

}
