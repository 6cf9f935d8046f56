/*
 * Manages station-to-area relation rows: bind applies a request DTO and reports a Boolean, and a
 * lookup returns a StaAreaRelResDTO for one area id.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaAreaRel;
import com.valdanix.xihu.basicinfo.dto.request.monitorStaArea.StaAreaRelReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitorAra.StaAreaRelResDTO;

public interface StaAreaRelService extends IService<StaAreaRel> {
    Boolean bind(StaAreaRelReqDTO staAreaRelReqDTO);


    StaAreaRelResDTO findMonitorListByAreaId(Long areaId);
}
