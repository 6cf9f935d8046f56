package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadPolygon;

/**
 * <p>
 * 执法道路多边形 Mapper 接口
 * </p>
 *
 */
public interface LawEnfRoadPolygonMapper extends BaseMapper<LawEnfRoadPolygon> {

}
