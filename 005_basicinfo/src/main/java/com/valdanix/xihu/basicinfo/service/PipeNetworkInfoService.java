package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PipeNetworkInfo;

/**
 * <p>
 * 管网信息 服务类
 * </p>
 *
 */
public interface PipeNetworkInfoService extends IService<PipeNetworkInfo> {

}
