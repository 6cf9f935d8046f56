package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RoadPolygon;

/**
 * <p>
 * 道路面表 Mapper 接口
 * </p>
 *
 */
public interface RoadPolygonMapper extends BaseMapper<RoadPolygon> {

}
