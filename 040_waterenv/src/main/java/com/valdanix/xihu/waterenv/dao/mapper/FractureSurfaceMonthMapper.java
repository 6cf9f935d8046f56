package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceMonth;

/**
 * FractureSurfaceMonthMapper接口
 */
public interface FractureSurfaceMonthMapper extends BaseMapper<FractureSurfaceMonth> {

}
