package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.VehicleLocation;

/**
 * <p>
 * 车辆位置 Mapper 接口
 * </p>
 *
 */
public interface VehicleLocationMapper extends BaseMapper<VehicleLocation> {

}
