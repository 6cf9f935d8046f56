package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.dao.entity.River;

/**
 * @desc:  河段名表
 */
public interface RiverService extends IService<River> {
}
