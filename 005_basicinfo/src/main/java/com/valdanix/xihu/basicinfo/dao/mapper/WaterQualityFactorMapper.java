package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityFactor;

/**
 * <p>
 * 水质因子表 Mapper 接口
 * </p>
 *
 */
public interface WaterQualityFactorMapper extends BaseMapper<WaterQualityFactor> {

}
