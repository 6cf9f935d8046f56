/*
 * Other facilities of a pump station: saved from a StaPumpOtherFacSaveDTO, listed by station id,
 * and read or deleted by facility id, with reads and saves returning StaPumpOtherFacDetailDTO.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpOtherFac;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpOtherFacSaveDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpOtherFacDetailDTO;

import java.util.List;

/**
 * Note the id kinds: listByStationId takes a station id, whereas detail and delete take the
 * facility's own id.
 */
public interface StaPumpOtherFacService extends IService<StaPumpOtherFac> {

    /**
     * 保存其他设施
     */
    StaPumpOtherFacDetailDTO save(StaPumpOtherFacSaveDTO dto);

    /**
     * 其他设施列表
     */
    List<StaPumpOtherFacDetailDTO> listByStationId(Long stationId);

    /**
     * 其他设施详情
     */
    StaPumpOtherFacDetailDTO detail(Long id);

    /**
     * 删除其他设施
     */
    Boolean delete(Long id);
}
