/*
 * Pump station dispatch information: save takes a StaPumpDispachSaveRequest and returns the detail
 * DTO, while detail reads that information by station id.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpDispach;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpDispachSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpDispachDetailDTO;

/**
 * save here overloads IService.save(StaPumpDispach), which takes the entity and returns boolean;
 * the argument type decides which one runs.
 */
public interface StaPumpDispachService extends IService<StaPumpDispach> {

    /**
     * 保存调度信息
     */
    StaPumpDispachDetailDTO save(StaPumpDispachSaveRequest request);

    /**
     * 调度信息
     */
    StaPumpDispachDetailDTO detail(Long stationId);
}
