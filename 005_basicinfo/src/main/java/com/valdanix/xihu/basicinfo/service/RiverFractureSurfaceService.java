/*
 * Service contract for river cross-section records over MyBatis-Plus CRUD for
 * RiverFractureSurface, offering per-river lists, request-driven paging and export lists, single
 * reads, save-or-modify returning the saved id, and removal.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.basicinfo.dto.request.RiverFraSurExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFraSurPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverFractureSurfaceDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverFractureSurfacePage;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 河道断面 服务类
 * </p>
 */
public interface RiverFractureSurfaceService extends IService<RiverFractureSurface> {
    Result<List<RiverFractureSurfacePage>> list(Long riverId);

    Page<RiverFractureSurfacePage> page(RiverFraSurPageRequest request);


    /**
     * This list overload is chosen by argument type: it takes the export request and returns a
     * bare list, while the riverId overload wraps its result in Result.
     */
    List<RiverFractureSurfacePage> list(RiverFraSurExportRequest riverFraSurPageRequest);

    Result<RiverFractureSurfaceDTO> findOneById(Long id);

    Result<Long> saveAndModify(RiverFractureSurfaceDTO riverLeakageDTO);

    Result remove(Long id);

    List<RiverFractureSurfaceDTO> listById(Long riverId, LocalDateTime surveyTime);


    /**
     * Returns raw entities, whereas findALLlist2 returns DTOs; neither takes a filter.
     */
    List<RiverFractureSurface> findALLlist();


    List<RiverFractureSurfaceDTO> findALLlist2();

}
