package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.FluxData;

/**
 * <p>
 * 道闸流水数据 服务类
 * </p>
 *
 */
public interface FluxDataService extends IService<FluxData> {

}
