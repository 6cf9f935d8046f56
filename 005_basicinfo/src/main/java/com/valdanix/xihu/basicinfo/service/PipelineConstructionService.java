package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PipelineConstruction;

/**
 * <p>
 * 管线施工 服务类
 * </p>
 *
 */
public interface PipelineConstructionService extends IService<PipelineConstruction> {

}
