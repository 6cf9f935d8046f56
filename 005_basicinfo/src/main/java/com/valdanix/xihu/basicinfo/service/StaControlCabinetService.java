/*
 * Pump station control cabinets exchanged with callers as StaControlCabinetDTO: a station's
 * cabinets are listed by station id, one DTO is saved and a DTO returned, and a cabinet is deleted
 * by id with a Boolean outcome.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaControlCabinet;
import com.valdanix.xihu.basicinfo.dto.response.station.StaControlCabinetDTO;

import java.util.List;

/**
 * Besides these, the inherited IService methods work on the StaControlCabinet entity directly.
 */
public interface StaControlCabinetService extends IService<StaControlCabinet> {

    /**
     * 根据泵站id查询列表
     */
    List<StaControlCabinetDTO> listByStationId(Long stationId);

    /**
     * 保存
     */
    StaControlCabinetDTO saveAndModify(StaControlCabinetDTO dto);

    /**
     * 删除
     */
    Boolean removeId(Long id);

}
