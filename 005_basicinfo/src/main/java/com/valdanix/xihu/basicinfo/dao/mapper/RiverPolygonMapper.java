package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPolygon;

/**
 * <p>
 * 河道面状信息 Mapper 接口
 * </p>
 *
 */
public interface RiverPolygonMapper extends BaseMapper<RiverPolygon> {

}
