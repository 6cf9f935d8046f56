/*
 * Service contract for road parameters kept as PipeNetworkRoad entities. It adds clearing all rows
 * and per-road statistics for a time range given as strings.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PipeNetworkRoad;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeNetworkDsStatisticDTO;

import java.util.List;

/**
 * <p>
 * 道路参数 服务类
 * </p>
 *
 */
public interface PipeNetworkRoadService extends IService<PipeNetworkRoad> {

    Boolean removeAll();

    List<PipeNetworkDsStatisticDTO> getRoadDsSta(String startTime, String endTime);
}
