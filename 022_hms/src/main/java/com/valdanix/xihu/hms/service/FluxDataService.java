package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.api.dto.request.CommonIdsRequest;
import com.valdanix.xihu.hms.api.dto.request.FluxDataRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.FluxDataRealDTO;
import com.valdanix.xihu.hms.api.dto.response.FluxStationRealDataDTO;
import com.valdanix.xihu.hms.dao.entity.FluxData;

import java.util.List;

/**
 * @desc:  径流量监测数据
 */
public interface FluxDataService extends IService<FluxData> {
    /**
     * 站点列表最新数据
     * @return
     */
    List<FluxStationRealDataDTO> stationListRealData(CommonIdsRequest commonIdsRequest);

    /**
     * 实时数据列表
     * @param fluxDataRequestDTO
     * @return
     */
    Page<FluxDataRealDTO> realTimePage(FluxDataRequestDTO fluxDataRequestDTO);

    /**
     * 历史数据列表
     * @param fluxDataRequestDTO
     * @return
     */
    Page<FluxDataRealDTO> historyPage(FluxDataRequestDTO fluxDataRequestDTO);
}
