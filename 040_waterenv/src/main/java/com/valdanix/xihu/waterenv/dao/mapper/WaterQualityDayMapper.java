package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityDay;

/**
 * WaterQualityDayMapper接口
 *
 */
public interface WaterQualityDayMapper extends BaseMapper<WaterQualityDay> {

}
