/*
 * Declares public toilet operations on top of MyBatis-Plus IService CRUD for PublicToilets. Reads
 * return PublicToiletsDTO views, and saving and modifying share one method. Geometry updates take
 * a single point with a properties map. Export produces PublicToiletsExportVo rows and import
 * reads an uploaded MultipartFile.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PublicToilets;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.publicToilets.PublicToiletsExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.publicToilets.PublicToiletsRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.PublicToiletsLeftOverviewDTO;
import com.valdanix.xihu.basicinfo.dto.response.publicToilets.PublicToiletsDTO;
import com.valdanix.xihu.basicinfo.dto.vo.PublicToiletsExportVo;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public interface PublicToiletsService extends IService<PublicToilets> {
    /**
     * Filters by name and address, and takes Long page number and size like PolderService.page.
     */
    Page<PublicToiletsDTO> page(String name, String address, Long pageNum, Long pageSize);

    List<PublicToiletsDTO> findList();

    PublicToiletsRequestDTO saveAndModify(PublicToiletsRequestDTO publicToiletsRequestDTO);

    void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> properties);

    PublicToiletsDTO detail(Long id);

    Boolean deleteBatches(String[] id);

    PublicToiletsLeftOverviewDTO leftOverview(Long publicToiletsId);

    void synAllDataToEntity();

    /**
     * Returns value objects rather than DTOs for the rows the export request selects.
     */
    List<PublicToiletsExportVo> exportList(PublicToiletsExportRequest request);

    /**
     * Returns an int, unlike exportList, which returns rows, so import and export use different
     * result shapes.
     */
    int importData(MultipartFile file);
}
