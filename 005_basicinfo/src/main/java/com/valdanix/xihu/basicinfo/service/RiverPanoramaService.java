/*
 * Service contract for river panoramas over MyBatis-Plus CRUD for RiverPanorama, although its
 * reads and save-or-modify work with the separate Panorama entity and its PanoramaDTO.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPanorama;
import com.valdanix.xihu.basicinfo.dto.request.RiverPanoramaRequest;
import com.valdanix.xihu.basicinfo.dto.response.PanoramaDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverPanoramaDTO2;
import com.valdanix.xihu.basicinfo.dto.response.RiverPanoramaPage;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * <p>
 * 河流全景 服务类
 * </p>
 */
public interface RiverPanoramaService extends IService<RiverPanorama> {

    Result<Page<PanoramaDTO>> findAllByPage(RiverPanoramaRequest riverPanoramaRequest);

    List<RiverPanoramaPage> list(RiverPanoramaRequest riverPanoramaRequest);

    Result<PanoramaDTO> findOneByRiverId(Long riverId);

    /**
     * Returns the Panorama entity itself rather than a DTO.
     */
    Result<Panorama> findOneById(Long id);

    Result saveAndModify(PanoramaDTO riverPanoramaDTO);

    Result remove(Long id);

    /**
     * A second save path that takes RiverPanoramaDTO2, distinct from saveAndModify, which takes
     * PanoramaDTO.
     */
    Result save(RiverPanoramaDTO2 riverPanoramaDTO2);

}
