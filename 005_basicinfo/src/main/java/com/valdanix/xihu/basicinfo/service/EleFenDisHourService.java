package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenDisHour;

/**
 * <p>
 * EleFenDisHour 服务类
 * </p>
 *
 */
public interface EleFenDisHourService extends IService<EleFenDisHour> {

}
