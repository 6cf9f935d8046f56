/*
 * Service contract for binding rivers to river list entries over MyBatis-Plus CRUD for RiverList.
 * It pages bound rivers, lists unbound ones from the same request type, synchronizes a list of
 * RiverList entities, and reports river and segment counts. Siltation data comes at two levels,
 * river and segment, each as a full list, a current page and a history page, all driven by the
 * same LineBindRequestDTO.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ras.RiverList;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.RiverBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineListDepthDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverAndLineStatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverListDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverListDepthDTO;

import java.util.List;

/**
 * <p>
 * 河流绑定 服务类
 * </p>
 */
public interface RiverListBindService extends IService<RiverList> {

    IPage<RiverListDTO> findRiverBindPage(RiverBindRequestDTO riverBindRequestDTO);

    List<RiverListDTO> findUnBoundRiverList(RiverBindRequestDTO riverBindRequestDTO);

    /**
     * Takes entities directly rather than a request DTO and returns nothing.
     */
    void synchronize(List<RiverList> riverLists);

    /**
     * 获取河流与河段的统计数量
     *
     * @return
     */
    RiverAndLineStatisticsDTO getRiverAndLineStatistics();

    // 获取河流淤积量
    List<RiverListDepthDTO> getRiverSiltationList(LineBindRequestDTO riverBindRequestDTO);

    Page<RiverListDepthDTO> getRiverSiltationPage(LineBindRequestDTO riverBindRequestDTO);

    /**
     * Same request type as the current page, so paging and filters are set identically for
     * history.
     */
    Page<RiverListDepthDTO> getRiverSiltationHistoryPage(LineBindRequestDTO riverBindRequestDTO);

    // 获取河段淤积量
    List<LineListDepthDTO> getLineSiltationList(LineBindRequestDTO riverBindRequestDTO);

    Page<LineListDepthDTO> getLineSiltationPage(LineBindRequestDTO riverBindRequestDTO);

    Page<LineListDepthDTO> getLineSiltationHistoryPage(LineBindRequestDTO riverBindRequestDTO);

}
