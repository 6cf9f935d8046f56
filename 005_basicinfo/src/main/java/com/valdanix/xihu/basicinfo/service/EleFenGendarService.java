package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenGendar;

/**
 * <p>
 * EleFenGendar 服务类
 * </p>
 *
 */
public interface EleFenGendarService extends IService<EleFenGendar> {

}
