package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoadLine;

/**
 * <p>
 * EnvSanRoadLine 服务类
 * </p>
 *
 */
public interface EnvSanRoadLineService extends IService<EnvSanRoadLine> {

}
