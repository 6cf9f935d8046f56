/*
 * Pump station engineering overview (工程概况): save takes a StaPumpEngineeringSaveRequest and returns
 * the detail DTO, and detail looks it up by station id.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpEngineering;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpEngineeringSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpEngineeringDetailDTO;

/**
 * save overloads the inherited IService.save(StaPumpEngineering); passing a request object selects
 * this version, passing the entity selects the boolean one.
 */
public interface StaPumpEngineeringService extends IService<StaPumpEngineering> {

    /**
     * 保存泵站工程概况
     */
    StaPumpEngineeringDetailDTO save(StaPumpEngineeringSaveRequest request);

    /**
     * 泵站工程概况
     */
    StaPumpEngineeringDetailDTO detail(Long stationId);
}
