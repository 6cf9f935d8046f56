/*
 * Links stations to rivers: bind applies a request DTO, relList returns stations of a type on a
 * river, and delete removes one river-station pair.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StationRiverRel;
import com.valdanix.xihu.basicinfo.dto.request.StationRiverRelReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.MonitorStationInfoDTO;

import org.springframework.web.bind.annotation.RequestBody;

public interface StationRiverRelService extends IService<StationRiverRel> {


    Boolean bind(@RequestBody StationRiverRelReqDTO stationRiverRelReqDTO);

    MonitorStationInfoDTO relList(Integer stationType, Long riverId);

    /**
     * Both parameters are Long, so swapped arguments compile without error; the river id comes
     * first.
     */
    Boolean delete(Long riverId,Long stationId);

}
