/*
 * MyBatis-Plus mapper for StaWatGateProj rows, with two single-result lookups that return a
 * StaWatGateProjDTO for one station id.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaWatGateProj;
import com.valdanix.xihu.basicinfo.dto.response.station.StaWatGateProjDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 闸泵站工程信息 Mapper 接口
 * </p>
 *
 */
public interface StaWatGateProjMapper extends BaseMapper<StaWatGateProj> {

    /**
     * By MyBatis single-result behaviour this returns null when no row matches.
     */
    StaWatGateProjDTO selectOneByStationId(@Param("stationId") Long stationId);

    /**
     * It takes the same single station id, and the caller passes no value for any further
     * condition.
     */
    StaWatGateProjDTO selectOneByStationIdAndCon(@Param("stationId") Long stationId);
}
