/*
 * Declares the query-and-statistics operations: a paged warehouse query plus two capacity
 * breakdowns. Unlike the other services it extends no IService, so it offers no generic CRUD
 * methods.
 */
package com.valdanix.xihu.mwms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.mwms.api.dto.request.QueryStatisticRequestDTO;
import com.valdanix.xihu.mwms.api.dto.response.DivisionPieResponseDTO;
import com.valdanix.xihu.mwms.api.dto.response.MaterialCapacityPieDTO;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;

import org.springframework.web.bind.annotation.RequestBody;

public interface QueryAndStatisticsService {

    /**
     * 分页
     * @param queryStatisticRequestDTO
     * @return
     */
    Page<WareHouseResponseDTO> page(@RequestBody QueryStatisticRequestDTO queryStatisticRequestDTO);

    /**
     * 物资容量占比
     * @return
     */
    MaterialCapacityPieDTO materialPie();

    /**
     * 行政区容量占比
     * @param materialName
     * @return
     */
    DivisionPieResponseDTO divisionPie(String materialName);
}
