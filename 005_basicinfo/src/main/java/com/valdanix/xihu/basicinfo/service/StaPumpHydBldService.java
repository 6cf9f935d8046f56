/*
 * Pump station buildings (建筑物) handled as StaPumpHydBldDTO: read as a station's list or singly by
 * id, saved or updated one at a time or as a batch, and deleted by building id or for a whole
 * station.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpHydBld;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpHydBldDTO;

import java.util.List;

/**
 * saveAndModifyAll takes the station id separately from the DTO list, while saveAndModifyOne
 * receives only the DTO.
 */
public interface StaPumpHydBldService extends IService<StaPumpHydBld> {

    /**
     * 根据泵站id查询建筑物列表
     */
    List<StaPumpHydBldDTO> findALlByList(Long stationId);

    /**
     * 根据建筑物id查询建筑物
     */
    StaPumpHydBldDTO findOneById(Long id);

    /**
     * 保存或更新泵站建筑物列表
     */
    List<StaPumpHydBldDTO> saveAndModifyAll(List<StaPumpHydBldDTO> dtos, Long stationId);

    /**
     * 保存或更新泵站建筑物
     */
    StaPumpHydBldDTO saveAndModifyOne(StaPumpHydBldDTO dto);

    /**
     * 根据建筑物id删除建筑物
     */
    Boolean removeId(Long id);

    /**
     * 根据泵站id删除建筑物
     */
    Boolean removeByStationId(Long stationId);

}
