package com.valdanix.xihu.hms.service;

import com.valdanix.xihu.hms.api.dto.request.RainFallReportDailyRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.RainFallReportMonthlyRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.StaYearReportStatisticRequest;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;

import java.util.List;

/**
 * @desc:  雨情统计报表
 */
public interface RainFallStatisticService {
    /*
     * 年日报表数据
     * @param rainFallReportYearDayRequestDTO 雨量计请求参数
     * @return List<StatisticReportDTO> 年日报表数据
     */
    List<StatisticReportDTO> yearReportDay(StaYearReportStatisticRequest rainFallReportYearDayRequestDTO);

    /**
     * Year report by month, the counterpart of yearReportDay. It takes the same
     * StaYearReportStatisticRequest and returns the same StatisticReportDTO rows, so one request
     * object serves both year views.
     */
    List<StatisticReportDTO> yearReportMonth(StaYearReportStatisticRequest staYearReportStatisticRequest);

    /**
     * 日报表数据
     * @param rainFallReportDailyRequestDTO 雨量计请求参数
     * @return List<StatisticReportDTO> 统计数据
     */
    List<StatisticReportDTO> reportDaily(RainFallReportDailyRequestDTO rainFallReportDailyRequestDTO);

    /**
     * 月报表数据
     * @param rainFallReportMonthlyRequestDTO 雨量计请求参数
     * @return List<StatisticReportDTO> 月报表数据
     */
    List<StatisticReportDTO> reportMonthly(RainFallReportMonthlyRequestDTO rainFallReportMonthlyRequestDTO);

}
