package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGreening;

/**
 * @Classname RiverGreeningService
 * @Description 河道绿化Service
 */
public interface RiverGreeningService extends IService<RiverGreening> {
}
