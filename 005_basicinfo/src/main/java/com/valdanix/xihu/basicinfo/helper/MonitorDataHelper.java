/*
 * Routes a monitoring-history lookup to a MonitorDataHisService bean chosen at run time by entity
 * type, then returns that service's result unchanged.
 */
package com.valdanix.xihu.basicinfo.helper;

import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataHisDTO;
import com.valdanix.xihu.basicinfo.service.MonitorDataHisService;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
public class MonitorDataHelper {

    private static final String  MONITOR_DATA = "monitorDataHis";

    @Resource
    private ApplicationContext applicationContext;

    public List<MonitorDataHisDTO> get(List<String> itemCodes, String entityTypeCode, Long relationId,
                                              LocalDateTime startTime, LocalDateTime endTime){
        // The bean name is the prefix followed by entityTypeCode as given, so code "X" looks up
        // "monitorDataHisX". An unknown code makes getBean throw instead of returning null.
        MonitorDataHisService monitorDataHisService = applicationContext.getBean(MONITOR_DATA + entityTypeCode, MonitorDataHisService.class);
        return monitorDataHisService.get(itemCodes, relationId, startTime, endTime);
    }

}
