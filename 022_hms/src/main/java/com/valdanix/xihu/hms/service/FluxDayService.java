package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.dao.entity.FluxDay;

import java.time.LocalDateTime;
import java.util.List;

/**
 * @desc:  水文一整天的汇总
 */
public interface FluxDayService extends IService<FluxDay> {
    /**
     * 正序查询
     *
     * @param hydrologyStationId 水文站id
     * @param startTime          开始时间
     * @param endTime            结束时间
     * @return List<FluxDay>
     */
    List<FluxDay> listAsc(Long hydrologyStationId, LocalDateTime startTime, LocalDateTime endTime);
}
