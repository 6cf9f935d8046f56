/*
 * Reads monitoring data in two views, historical and real-time, and each view is driven by its own
 * request object and returns its own DTO list.
 */
package com.valdanix.xihu.basicinfo.service;

import com.valdanix.xihu.basicinfo.dto.request.monitor.MonitorDataHisRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonitorDataRealRequest;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataHisDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataRealDTO;

import java.util.List;

public interface MonitorDataService {
    List<MonitorDataHisDTO> hisData(MonitorDataHisRequest request);

    /**
     * Real-time reads return MonitorDataRealDTO rows rather than the history DTO.
     */
    List<MonitorDataRealDTO> realData(MonitorDataRealRequest request);
}
