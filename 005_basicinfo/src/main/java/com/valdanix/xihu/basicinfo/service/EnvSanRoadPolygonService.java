package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoadPolygon;

/**
 * <p>
 * EnvSanRoadPolygon 服务类
 * </p>
 *
 */
public interface EnvSanRoadPolygonService extends IService<EnvSanRoadPolygon> {

}
