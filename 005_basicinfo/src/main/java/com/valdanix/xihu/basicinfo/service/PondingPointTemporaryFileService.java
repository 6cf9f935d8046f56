package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointTemporaryFile;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PondingPointTemporaryFileService extends IService<PondingPointTemporaryFile> {

}
