package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.CommonRelation;

/**
 * <p>
 * 通用关系表 服务类
 * </p>
 */
public interface CommonRelationService extends IService<CommonRelation> {


}
