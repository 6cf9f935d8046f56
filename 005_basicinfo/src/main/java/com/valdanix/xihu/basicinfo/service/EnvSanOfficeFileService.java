package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanOfficeFile;

/**
 * <p>
 * EnvSanOfficeFile 服务类
 * </p>
 *
 */
public interface EnvSanOfficeFileService extends IService<EnvSanOfficeFile> {

}
