/*
 * Lists ponding-point reports as DTOs, filtered by point, submission flag and staff, or restricted
 * to eliminated ones.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRep;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRepDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 积水点上报实体 Mapper 接口
 * </p>
 */
public interface PondingPointRepMapper extends BaseMapper<PondingPointRep> {

    /**
     * Uses the same parameter names as the ponding order query, including the capitalized
     * IsSubmitted.
     */
    List<PondingPointRepDTO> listByPondingPointIdAndIsSubmitted(@Param("pondingPointId") Long pondingPointId, @Param("IsSubmitted") Integer IsSubmitted, @Param("staffId") Long staffId);

    List<PondingPointRepDTO> listEliminated();
}
