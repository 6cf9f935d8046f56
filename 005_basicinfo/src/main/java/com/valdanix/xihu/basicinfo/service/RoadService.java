/*
 * Declares road operations: paged and full listing, detail and overview reads, a write through a
 * request DTO, batch delete, geometry updates and a bulk sync, plus inherited IService CRUD.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Road;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.RoadSaveAndModifyReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.RoadSearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadDetailResDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadOverViewResDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadPageResDTO;

import java.util.List;
import java.util.Map;

public interface RoadService extends IService<Road> {

    Page<RoadPageResDTO> page(RoadSearchReqDTO roadSearchReqDTO);

    List<RoadPageResDTO> findList();

    RoadDetailResDTO detail(Long id);

    /**
     * Returns the same RoadSaveAndModifyReqDTO type it takes, not an id or a Result.
     */
    RoadSaveAndModifyReqDTO saveAndModify(RoadSaveAndModifyReqDTO roadSaveAndModifyReqDTO);

    Boolean delete(List<Long> ids);

    /**
     * Separate names for line and polygon updates avoid an erasure clash between GeoModel<GeoLine>
     * and GeoModel<GeoPolygon>.
     */
    void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> map);

    void updateGeoPolygon(GeoModel<GeoPolygon> updateDTO, Map<String, Object> feature);

    RoadOverViewResDTO leftOverView(Long id);

    void synAllDataToEntity();
}
