package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityMonth;

/**
 * WaterQualityMonthMapper接口
 *
 **/
public interface WaterQualityMonthMapper extends BaseMapper<WaterQualityMonth> {

}
