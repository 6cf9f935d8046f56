/*
 * Declares railing operations on top of MyBatis-Plus IService CRUD for Railing: reads by river id,
 * combined save-or-modify, line geometry updates and batch delete.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Railing;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.RailingReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.RailingResDTO;

import java.util.List;
import java.util.Map;

public interface RailingService extends IService<Railing> {
    List<RailingResDTO> listByRiverId(Long riverId);

    RailingReqDTO saveAndModify(RailingReqDTO railingReqDTO);

    /**
     * Uses a GeoLine model, where polders use GeoPolygon and ponding points and public toilets use
     * GeoSinPoint.
     */
    void updateGeoLine(GeoModel<GeoLine> geoModel, Map<String, Object> properties);

    Boolean deleteBatches(BatchDeleteRequest batchDeleteRequest);
}
