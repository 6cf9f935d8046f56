package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoadFile;

/**
 * <p>
 * EnvSanRoadFile 服务类
 * </p>
 *
 */
public interface EnvSanRoadFileService extends IService<EnvSanRoadFile> {

}
