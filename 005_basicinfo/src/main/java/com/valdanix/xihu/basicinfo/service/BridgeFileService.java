package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.BridgeFile;

/**
 * <p>
 * 桥梁文件 服务类
 * </p>
 */
public interface BridgeFileService extends IService<BridgeFile> {

}
