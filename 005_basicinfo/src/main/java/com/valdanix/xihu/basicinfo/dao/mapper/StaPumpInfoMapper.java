/*
 * MyBatis-Plus mapper for pump info. BaseMapper gives CRUD on StaPumpInfo, and the added methods
 * provide a per-station view, a dictionary lookup as raw maps, a single-row count and per-river
 * station details.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverNetworkInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.StaPumpInfoViewDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDetailInfoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 水泵信息表 Mapper 接口
 * </p>
 *
 */
public interface StaPumpInfoMapper extends BaseMapper<StaPumpInfo> {

    /**
     * 信息获取
     *
     * @param stationId
     * @return
     */
    StaPumpInfoViewDTO findOne(@Param("stationId") Long stationId);

    /**
     * 查询字典
     *
     * @param codes
     * @return
     */
    List<Map<String, Object>> dictionary(String[] codes);

    /**
     * Returns one RiverNetworkInfoDTO, the same type the cross-section and reservoir counts
     * return, so the query must yield a single row.
     */
    RiverNetworkInfoDTO count();

    /**
     * Returns StationDetailInfoDTO rows by river id, the same shape that
     * StaWatGateInfoMapper.listByRiverId returns.
     */
    List<StationDetailInfoDTO> listByRiverId(@Param("riverId") Long riverId);

}
