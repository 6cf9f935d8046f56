package com.valdanix.xihu.hms.service;

import com.valdanix.xihu.hms.api.dto.request.FluxDataReportDailyRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.FluxHourDataRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticDataDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;

import java.util.List;

/**
 * @desc:  径流量统计报表
 */
public interface FluxDataStatisticService {
    /**
     * 日报表数据
     * @param fluxDataReportDailyRequestDTO  请求参数
     * @return List<StatisticReportDTO> 统计数据
     */
    List<StatisticReportDTO> reportDaily(FluxDataReportDailyRequestDTO fluxDataReportDailyRequestDTO);

    /*
     * 月报表数据
     * @param fluxReportMonthlyRequestDTO 监测站请求参数
     * @return List<StatisticReportDTO> 月报表数据
     */
    List<StatisticReportDTO> reportMonthly(FluxDataReportDailyRequestDTO fluxReportMonthlyRequestDTO);

    /*
     * 年报表数据
     * @param fluxReportYearlyRequestDTO 监测站请求参数
     * @return List<StatisticReportDTO> 年报表数据
     */
    List<StatisticReportDTO> reportYearly(FluxDataReportDailyRequestDTO fluxReportYearlyRequestDTO);

    /**
     * 柱状图 小时级别数据
     * @param fluxHourDataRequestDTO 参数
     * @return
     */
    List<StatisticDataDTO> getDailyHourData(FluxHourDataRequestDTO fluxHourDataRequestDTO);

    /**
     * 柱状图 每天的实时数据
     * @param fluxHourDataRequestDTO 参数
     * @return
     */
    List<StatisticDataDTO> getDailyRealData(FluxHourDataRequestDTO fluxHourDataRequestDTO);
}
