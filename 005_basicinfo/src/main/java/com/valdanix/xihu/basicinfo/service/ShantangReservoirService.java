/*
 * Declares Shantang and reservoir records: one write path returning the entity, a Result-wrapped
 * query and detail, an unwrapped typed list, two exports from one query request, an overview,
 * batch delete and bulk sync.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ShantangReservoir;
import com.valdanix.xihu.basicinfo.dto.request.shantangreservoir.ShantangReservoirListRequest;
import com.valdanix.xihu.basicinfo.dto.request.shantangreservoir.ShantangReservoirQueryRequest;
import com.valdanix.xihu.basicinfo.dto.request.shantangreservoir.ShantangReservoirRequest;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ReservoirExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirOverviewDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

public interface ShantangReservoirService extends IService<ShantangReservoir> {

    ShantangReservoir addOrUpdate(ShantangReservoirRequest request);

    /**
     * getAll returns an untyped Result, while listAll returns typed DTOs and takes a different
     * request class.
     */
    Result getAll(ShantangReservoirQueryRequest request);

    List<ShantangReservoirDTO> listAll(ShantangReservoirListRequest request);

    Result getDetail(Long id);

    /**
     * Both exports take the same query request but yield different row types, ShantangExportDTO
     * here and ReservoirExportDTO in the next method.
     */
    List<ShantangExportDTO> getShantangExportAll(ShantangReservoirQueryRequest request);

    List<ReservoirExportDTO> getReservoirExportAll(ShantangReservoirQueryRequest request);

    ShantangReservoirOverviewDTO overview(Long id);

    Boolean batchDelete(List<Long> ids);

    void synAllDataToEntity();
}
