package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleHour;

/**
 * <p>
 * 井小时数据 服务类
 * </p>
 */
public interface ManHoleHourService extends IService<ManHoleHour> {

}
