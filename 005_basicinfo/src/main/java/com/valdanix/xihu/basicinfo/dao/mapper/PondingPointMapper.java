/*
 * Queries ponding points as DTOs and manages their link to defense tasks. It offers a page, a
 * filtered list, a detail and a time-window listing, plus a call that removes the link for one
 * task.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointSearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointDTO;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 积水点基础表 Mapper 接口
 * </p>
 */
public interface PondingPointMapper extends BaseMapper<PondingPoint> {

    Page<PondingPointDTO> page(Page page, @Param("req") PondingPointSearchReqDTO req);

    /**
     * Status is a list of ids and time is bounded by startTime and endTime, all passed as separate
     * named parameters.
     */
    List<PondingPointDTO> listAll(@Param("defenseTaskId") Long defenseTaskId, @Param("status") List<Long> status, @Param("startTime") LocalDateTime startTime, @Param("endTime") LocalDateTime endTime, @Param("name") String name);

    PondingPointDTO detail(@Param("objectId") Long objectId);

    /**
     * The Integer is the number of rows the statement changed.
     */
    Integer cancelRelateDefenseTask(@Param("defenseTaskId") Long defenseTaskId);

    List<PondingPointDTO> listWithDefenseTask(@Param("startTime") LocalDateTime startTime, @Param("endTime") LocalDateTime endTime);
}
