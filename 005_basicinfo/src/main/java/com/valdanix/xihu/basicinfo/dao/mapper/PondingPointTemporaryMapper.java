/*
 * Queries temporary ponding-point records for on-site rescue through a paged search, a detail
 * lookup and a list by code.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointTemporary;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointTemporarySearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointTemporaryPageDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 积水点临时表（现场抢险） Mapper 接口
 * </p>
 */
public interface PondingPointTemporaryMapper extends BaseMapper<PondingPointTemporary> {

    Page<PondingPointTemporaryPageDTO> page(Page page, @Param("req") PondingPointTemporarySearchReqDTO req);



    /**
     * Returns PondingPointDTO, the type that PondingPointMapper.detail also returns, keyed by
     * objectId.
     */
    PondingPointDTO detail(@Param("objectId") Long objectId);

    /**
     * Returns a list, so callers must handle zero or several matches for one code.
     */
    List<PondingPointTemporaryPageDTO> listByCode(@Param("code") String code);
}
