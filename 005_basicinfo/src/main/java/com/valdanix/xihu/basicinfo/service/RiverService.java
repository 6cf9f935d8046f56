/*
 * Declares river operations over the River entity: paged and unpaged queries, single reads and
 * writes through RiverDTO, batch deletion, geometry updates from a feature map, and counting views
 * that reach into events and warnings. Generic CRUD comes from MyBatis-Plus IService.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dto.EventAndWarnByRiverDTO;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.request.RiverListRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverRequest;
import com.valdanix.xihu.basicinfo.dto.response.CuringRiverDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverCountInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverMultipleDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverPage;
import com.valdanix.xihu.basicinfo.dto.response.TypeCountDTO;
import com.valdanix.xihu.basicinfo.dto.response.UrbanManagementEventsDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;

import java.util.List;
import java.util.Map;

public interface RiverService extends IService<River> {

    /**
     * Paged query wraps Page<RiverBasicInfo> in Result, while list takes the same RiverRequest and
     * returns RiverPage rows with no paging and no Result wrapper.
     */
    Result<Page<RiverBasicInfo>> findAllByPage(RiverRequest request);

    List<Map<String, String>> riverLevelList();

    List<RiverPage> list(RiverRequest request);

    Result<RiverDTO> findOneById(Long id);

    Result saveAndModify(RiverDTO riverDTO);

    Result remove(Long id);

    Result<List<RiverBasicInfo>> findRiversByDistrictId(Long districtId);

    RiverMultipleDTO getRiverMultiple(Long id);

    Result deleteBatches(List<Long> ids);

    /**
     * Line and polygon updates need separate names because GeoModel<GeoLine> and
     * GeoModel<GeoPolygon> erase to the same type, so two overloads with one name would clash at
     * compile time.
     */
    void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> map);

    void updateGeoPolygon(GeoModel<GeoPolygon> updateDTO, Map<String, Object> feature);

    Result<List<RiverBasicInfo>> findALllist(RiverListRequest riverListRequest);

    Result<RiverCountInfoDTO> countInfo();

    List<CuringRiverDTO> listByCuringOrgId(Long curingOrgId);

    /**
     * curingOrgId is a String here but a Long in listByCuringOrgId, so callers holding one form
     * must convert before calling the other.
     */
    List<RiverDTO> filterByLocation(String streetNum, String curingOrgId);

    List<TypeCountDTO> riverNetworkCount();

    List<TypeCountDTO> gisCount(Long districtId);

    UrbanManagementEventsDTO urbanManagementEvents();

    EventAndWarnByRiverDTO countEventAndWarnByRiverId(Long riverId, Integer type);

    /**
     * Takes the same riverId and type pair as countEventAndWarnByRiverId; that method returns one
     * EventAndWarnByRiverDTO, this one a list of WarningInfoDTO.
     */
    List<WarningInfoDTO> findListByRiverId(Long riverId, Integer type);

    List<RiverBasicInfo> findRiversByDivisionId(Long divisionId);

    void synAllDataToEntity();

    /**
     * Takes the same RiverListRequest and returns the same Result shape as findALllist.
     */
    Result<List<RiverBasicInfo>> listByLevel(RiverListRequest riverListRequest);

    List<NameValueDTO> waterCountStatistics();
}
