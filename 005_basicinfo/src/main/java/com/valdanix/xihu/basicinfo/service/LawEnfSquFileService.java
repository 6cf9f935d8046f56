package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfSquFile;

/**
 * <p>
 * 执法大队文件管理表 服务类
 * </p>
 */
public interface LawEnfSquFileService extends IService<LawEnfSquFile> {

}
