package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanRoadPolygon;

/**
 * <p>
 * 环卫一体化道路详细范围 Mapper 接口
 * </p>
 *
 */
public interface EnvSanRoadPolygonMapper extends BaseMapper<EnvSanRoadPolygon> {

}
