/*
 * Extends the BaseMapper CRUD for WaterQualityStation with a paged query and a single-row detail,
 * both returning WaterQualityWarningDTO.
 */
package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.dto.request.WaterQualityWarningReqDTO;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityWarningDTO;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityStation;

import org.apache.ibatis.annotations.Param;

/**
 * WaterQualityStationMapper接口
 *
 */
public interface WaterQualityStationMapper extends BaseMapper<WaterQualityStation> {

    /**
     * The SQL reaches the filters as requestDTO.
     */
    Page<WaterQualityWarningDTO> page(Page page, @Param(value = "requestDTO") WaterQualityWarningReqDTO requestDTO);

    /**
     * Yields null when no row matches objectId; if more than one row comes back, MyBatis throws.
     */
    WaterQualityWarningDTO detail(@Param("objectId") Long objectId);
}
