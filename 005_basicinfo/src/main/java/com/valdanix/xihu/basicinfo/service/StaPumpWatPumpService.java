/*
 * Water pumps of a pump station: saved in bulk for a station id or singly, listed by station id,
 * and read or deleted by pump id, returning StaPumpWatPumpDetailDTO.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpWatPump;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpWatPumpSaveDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpWatPumpDetailDTO;

import java.util.List;

public interface StaPumpWatPumpService extends IService<StaPumpWatPump> {

    /**
     * 保存水泵
     */
    List<StaPumpWatPumpDetailDTO> save(List<StaPumpWatPumpSaveDTO> dtos, Long stationId);

    /**
     * Single-pump save; a List argument goes to the batch save, a save DTO here, and a
     * StaPumpWatPump entity to the inherited IService.save.
     */
    StaPumpWatPumpDetailDTO save(StaPumpWatPumpSaveDTO dto);

    /**
     * 水泵列表
     */
    List<StaPumpWatPumpDetailDTO> listByStationId(Long stationId);

    /**
     * 水泵详情
     */
    StaPumpWatPumpDetailDTO detail(Long id);

    /**
     * 删除水泵
     */
    Boolean delete(Long id);

}
