package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.dao.entity.River;

/**
 * <p>
 * 河道表 服务类
 * </p>
 *
 */
public interface RiverService extends IService<River> {

}
