package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.GardenRoad;

/**
 * <p>
 * 道路信息表 Mapper 接口
 * </p>
 *
 */
public interface GardenRoadMapper extends BaseMapper<GardenRoad> {

}
