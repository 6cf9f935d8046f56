package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWaterPoint;

/**
 * <p>
 * 小微水体点位表 Mapper 接口
 * </p>
 *
 */
public interface MicroWaterPointMapper extends BaseMapper<MicroWaterPoint> {

}
