package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.WaterQualityStation;

/**
 * <p>
 * 水质监测点位档案 Mapper 接口
 * </p>
 *
 */
public interface WaterQualityStationMapper extends BaseMapper<WaterQualityStation> {

}
