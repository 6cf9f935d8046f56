package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLayer;

/**
 * <p>
 * 船舶图层表 Mapper 接口
 * </p>
 *
 */
public interface VehicleLayerMapper extends BaseMapper<VehicleLayer> {

}
