package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPolygon;

/**
 * @Classname RiverPolygonService
 * @Description 通用河道Service
 */
public interface RiverPolygonService extends IService<RiverPolygon> {


}
