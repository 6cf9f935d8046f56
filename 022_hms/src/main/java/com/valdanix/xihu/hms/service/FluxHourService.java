package com.valdanix.xihu.hms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.hms.api.dto.response.PointTotalDataDTO;
import com.valdanix.xihu.hms.dao.entity.FluxHour;

import java.time.LocalDateTime;
import java.util.List;

/**
 * @desc:  水文一小时汇总
 */
public interface FluxHourService extends IService<FluxHour> {
    /**
     * 每小时的数据
     *
     * @param stationId 测站id
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return PointTotalDataDTO
     */
    PointTotalDataDTO hour(Long stationId, LocalDateTime startTime, LocalDateTime endTime);

    /**
     * 正序查询
     *
     * @param hydrologyStationId 水文站id
     * @param startTime          开始时间
     * @param endTime            结束时间
     * @return List<FluxHour>
     */
    List<FluxHour> listAsc(Long hydrologyStationId, LocalDateTime startTime, LocalDateTime endTime);
}
