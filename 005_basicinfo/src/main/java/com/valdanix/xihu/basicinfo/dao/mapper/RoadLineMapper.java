package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RoadLine;

/**
 * <p>
 * 道路线表 Mapper 接口
 * </p>
 *
 */
public interface RoadLineMapper extends BaseMapper<RoadLine> {

}
