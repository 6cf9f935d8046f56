/*
 * Gives RoadPolygon entities generic MyBatis-Plus CRUD and adds no methods of its own.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RoadPolygon;

public interface RoadPolygonService extends IService<RoadPolygon> {
}
