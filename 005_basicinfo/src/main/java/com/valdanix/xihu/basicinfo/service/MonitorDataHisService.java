/*
 * Looks up historical monitoring records by a list of keys, one id and a start and end time, and
 * returns them as a flat list.
 */
package com.valdanix.xihu.basicinfo.service;

import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataHisDTO;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 监测数据历史 服务类
 * </p>
 *
 */
public interface MonitorDataHisService {
    List<MonitorDataHisDTO> get(List<String> keys,Long id, LocalDateTime startTime,LocalDateTime endTime);
}
