package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.Station;

/**
 * <p>
 * 加油站档案 Mapper 接口
 * </p>
 *
 */
public interface StationMapper extends BaseMapper<Station> {

}
