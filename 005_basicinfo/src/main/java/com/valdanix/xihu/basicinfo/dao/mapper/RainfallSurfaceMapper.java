package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RainfallSurface;

/**
 * <p>
 * 雨量面 Mapper 接口
 * </p>
 */
public interface RainfallSurfaceMapper extends BaseMapper<RainfallSurface> {

}
