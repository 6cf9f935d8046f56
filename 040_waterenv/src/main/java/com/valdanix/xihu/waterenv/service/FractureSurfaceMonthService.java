package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceMonth;

/**
 * <p>
 *  服务类
 * </p>
 */
public interface FractureSurfaceMonthService extends IService<FractureSurfaceMonth> {

}
