package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PublicityFile;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PublicityFileService extends IService<PublicityFile> {

}
