/*
 * Pump station equipment handled as StaPumpFacDTO: looked up by equipment id or as a station's
 * list, saved singly or as a whole StaPumpFacListReq, and deleted by equipment id or for every
 * equipment of a station.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpFac;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpFacListReq;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpFacDTO;

import java.util.List;

/**
 * removeById(Long) overloads the inherited IService.removeById(Serializable); a Long argument
 * binds to this Boolean version under Java's most-specific-overload rule.
 */
public interface StaPumpFacService extends IService<StaPumpFac> {

    /**
     * 根据id查询设备
     */
    StaPumpFacDTO findOneById(Long id);

    /**
     * 根据泵站id查询设备列表
     */
    List<StaPumpFacDTO> findAllByList(Long stationId);

    /**
     * 修改单个泵站设备
     */
    StaPumpFacDTO saveAndModifyOne(StaPumpFacDTO dto);

    /**
     * 修改或者保存泵站设备列表
     */
    List<StaPumpFacDTO> saveAndModifyList(StaPumpFacListReq request);

    /**
     * 根据id删除
     */
    Boolean removeById(Long id);

    /**
     * 根据stationId删除
     */
    Boolean removeByStationId(Long stationId);

}
