/*
 * Service contract for panorama records kept as Panorama entities, keyed by a business type and an
 * entity id. It also serves station three-dimensional data through paging, detail and an
 * unfiltered list. Most panorama methods return their answer inside a Result.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StaThreeDimenRequest;
import com.valdanix.xihu.basicinfo.dto.response.PanoramaDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaThreeDimenDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 全景信息 服务类
 * </p>
 *
 */
public interface PanoramaService extends IService<Panorama> {

    /**
     * Lookup needs both the business type enum and the entity id.
     */
    Result<PanoramaDTO> findOneByEntityId(BusinessTypeEnum businessType, Long entityId);

    /**
     * Wraps the saved Panorama entity, not the incoming DTO, in the Result.
     */
    Result<Panorama> saveAndModify(PanoramaDTO panoramaDTO);

    Result remove(Long id);

    /**
     * Station three-dimensional paging is driven by StaThreeDimenRequest and returns
     * StaThreeDimenDTO rows.
     */
    Page<StaThreeDimenDTO> pageStation(StaThreeDimenRequest request);

    StaThreeDimenDTO detailStation(@RequestParam Long id);

    List<StaThreeDimenDTO> findList();

    Boolean batchDelete(BatchDeleteRequest request);

    /**
     * 修改视角
     * @param panoramaDTO
     * @return
     */
    Boolean updateViewAngleById(PanoramaDTO panoramaDTO);
}
