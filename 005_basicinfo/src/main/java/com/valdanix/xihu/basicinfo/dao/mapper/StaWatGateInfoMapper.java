/*
 * MyBatis-Plus mapper for water-level gate info. BaseMapper gives CRUD on StaWatGateInfo. The
 * page, list and findAll queries all return StaWatGateInfoDTO, and findOne and listByRiverId serve
 * single-station and per-river lookups.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.dao.entity.StaWatGateInfo;
import com.valdanix.xihu.basicinfo.dto.request.StaWatGateInfoPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.StaWatGateInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDetailInfoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 水位闸门信息表 Mapper 接口
 * </p>
 *
 */
public interface StaWatGateInfoMapper extends BaseMapper<StaWatGateInfo> {

    /**
     * 水位站分页
     *
     * @param page
     * @param request
     * @return
     */
    IPage<StaWatGateInfoDTO> page(IPage<StaWatGateInfoDTO> page, @Param("request") StaWatGateInfoPageRequest request);

    /**
     * Returns every row and takes no filter arguments.
     */
    List<StaWatGateInfoDTO> findAll();

    /**
     * The argument is named pageRequest but bound as "request", the same key page uses, so both
     * can share filter SQL.
     */
    List<StaWatGateInfoDTO> list(@Param("request") StaWatGateInfoPageRequest pageRequest);

    /**
     * Single-station lookup by "stationId"; MyBatis throws if more than one row matches.
     */
    StaWatGateInfoDTO findOne(@Param("stationId") Long stationId);

    /**
     * 查询字典
     *
     * @param codes
     * @return
     */
    List<Map<String, Object>> dictionary(String[] codes);

    /**
     * 查询水位站详情数据
     *
     * @param riverId
     * @return
     */
    List<StationDetailInfoDTO> listByRiverId(@Param("riverId") Long riverId);


}
