/*
 * Road file service with only the generic CRUD inherited from MyBatis-Plus IService.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RoadFile;

public interface RoadFileService extends IService<RoadFile> {
}
