package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.UrbManStaFile;

/**
 * <p>
 * 城管站文件表 服务类
 * </p>
 *
 */
public interface UrbManStaFileService extends IService<UrbManStaFile> {

}
