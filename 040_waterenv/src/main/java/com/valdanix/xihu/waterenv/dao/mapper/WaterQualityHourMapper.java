package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityHour;

/**
 * WaterQualityHourMapper接口
 *
 */
public interface WaterQualityHourMapper extends BaseMapper<WaterQualityHour> {

}
