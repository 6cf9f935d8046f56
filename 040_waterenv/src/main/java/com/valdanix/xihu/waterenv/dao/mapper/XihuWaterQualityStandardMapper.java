package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.waterenv.dao.entity.XihuWaterQualityStandard;

/**
 * XihuWaterQualityStandardMapper接口
 *
 */
public interface XihuWaterQualityStandardMapper extends BaseMapper<XihuWaterQualityStandard> {

}
