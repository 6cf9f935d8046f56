/*
 * Maps pipe-network-to-road relations, adding a bulk removal and a per-road statistics query to
 * the inherited BaseMapper methods.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PipeNetworkRoad;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeNetworkDsStatisticDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 管网道路关系 Mapper 接口
 * </p>
 */
public interface PipeNetworkRoadMapper extends BaseMapper<PipeNetworkRoad> {

    /**
     * Takes no condition, and the int is the number of affected rows.
     */
    int removeAll();

    List<PipeNetworkDsStatisticDTO> getRoadDsSta(@Param("roadName") String roadName, @Param("type") String type);
}
