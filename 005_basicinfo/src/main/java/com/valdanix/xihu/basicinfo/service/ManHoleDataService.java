package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleData;

/**
 * <p>
 * 井数据 服务类
 * </p>
 */
public interface ManHoleDataService extends IService<ManHoleData> {

}
