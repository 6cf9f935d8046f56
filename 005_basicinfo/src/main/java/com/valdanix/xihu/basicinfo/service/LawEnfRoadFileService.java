package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadFile;

/**
 * <p>
 * 执法道路文件表 服务类
 * </p>
 */
public interface LawEnfRoadFileService extends IService<LawEnfRoadFile> {

}
