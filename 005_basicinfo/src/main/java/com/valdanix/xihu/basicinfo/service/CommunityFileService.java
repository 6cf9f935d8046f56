package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.CommunityFile;

/**
 * <p>
 * 小区文件 服务类
 * </p>
 */
public interface CommunityFileService extends IService<CommunityFile> {

}
