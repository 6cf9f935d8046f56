package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadPolygon;

/**
 * <p>
 * 执法道路 服务类
 * </p>
 */
public interface LawEnfRoadPolygonService extends IService<LawEnfRoadPolygon> {

}
