package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleDay;

/**
 * <p>
 * 井日数据 服务类
 * </p>
 */
public interface ManHoleDayService extends IService<ManHoleDay> {

}
