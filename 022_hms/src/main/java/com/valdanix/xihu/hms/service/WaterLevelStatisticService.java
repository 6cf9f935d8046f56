/*
 * Water-level statistics contract that returns daily, monthly and yearly reports as lists of
 * StatisticReportDTO, plus day-level rows for one station.
 */
package com.valdanix.xihu.hms.service;

import com.valdanix.xihu.hms.api.dto.request.WaterLevelMonthYearRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelReportDailyRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDayDTO;

import java.time.LocalDateTime;
import java.util.List;

/**
 * @desc:  水位统计报表
 */
public interface WaterLevelStatisticService {

    List<StatisticReportDTO> reportDaily(WaterLevelReportDailyRequestDTO waterLevelReportDailyRequestDTO);

    /**
     * Monthly and yearly reports share WaterLevelMonthYearRequestDTO.
     */
    List<StatisticReportDTO> reportMonthly(WaterLevelMonthYearRequestDTO waterLevelReportMonthlyRequestDTO);

    List<StatisticReportDTO> reportYear(WaterLevelMonthYearRequestDTO waterLevelReportYearRequestDTO);

    /**
     * Keyed by station code string and a LocalDateTime, returning WaterLevelDayDTO rows.
     */
    List<WaterLevelDayDTO> sevenDayData(String code,LocalDateTime localDateTime);
}
