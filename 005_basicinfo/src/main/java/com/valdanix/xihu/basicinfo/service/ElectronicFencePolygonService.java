/*
 * Declares no methods of its own, so every operation on ElectronicFencePolygon comes from
 * MyBatis-Plus IService.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ElectronicFencePolygon;

public interface ElectronicFencePolygonService extends IService<ElectronicFencePolygon> {
}
