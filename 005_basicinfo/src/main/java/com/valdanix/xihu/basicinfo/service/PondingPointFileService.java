package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointFile;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PondingPointFileService extends IService<PondingPointFile> {

}
