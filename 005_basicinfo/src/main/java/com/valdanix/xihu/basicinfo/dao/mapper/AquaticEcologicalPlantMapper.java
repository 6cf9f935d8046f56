package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.AquaticEcologicalPlant;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface AquaticEcologicalPlantMapper extends BaseMapper<AquaticEcologicalPlant> {

}
