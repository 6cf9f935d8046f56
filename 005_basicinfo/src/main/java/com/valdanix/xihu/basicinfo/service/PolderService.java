/*
 * Adds polder operations to MyBatis-Plus IService CRUD for Polder. Reads return PolderDTO views,
 * and writes take request DTOs, polygon geometry with a properties map, or string id arrays.
 * Warning records and line chart data are fetched by a Long polder id.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Polder;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.polder.PolderRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointLineChartResDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;

import java.util.List;
import java.util.Map;

public interface PolderService extends IService<Polder> {
    /**
     * pageNum and pageSize are Long to match the long current page and size fields of the
     * MyBatis-Plus Page it returns.
     */
    Page<PolderDTO> page(String name, Long pageNum, Long pageSize);

    List<PolderDTO> findList();

    PolderRequestDTO saveAndModify(PolderRequestDTO polderRequestDTO);

    void updateGeoPolygon(GeoModel<GeoPolygon> geoModel, Map<String, Object> properties);

    PolderDTO detail(Long id);

    /**
     * Ids arrive as a String array, while detail, getByPolderId and listLineChart take Long ids.
     */
    Boolean deleteBatches(String[] id);

    List<WarningRecordDTO> getByPolderId(Long polderId);

    PondingPointLineChartResDTO listLineChart(Long id);
}
