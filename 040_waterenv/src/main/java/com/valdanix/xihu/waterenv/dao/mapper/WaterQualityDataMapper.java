/*
 * Adds one parameterless query returning WaterQualityDTO rows to the BaseMapper CRUD for
 * WaterQualityData.
 */
package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityDTO;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityData;

import java.util.List;

/**
 * WaterQualityDataMapper接口
 *
 */
public interface WaterQualityDataMapper extends BaseMapper<WaterQualityData> {

    List<WaterQualityDTO> findEachRiverLeastWaterQuality();
}
