/*
 * Summarizes month-to-date water levels for each water-level-type station, following the same
 * steps as the daily water-level job over a calendar-month window. Each station's WaterLevelMonth
 * row gets the sum and mean of its non-null readings matched on the device code, or nulls if it
 * has none. All rows stamped with the month start are then deleted and the list is batch-inserted.
 * Repeated runs within a month therefore overwrite the figures rather than accumulate them.
 */
package com.valdanix.xihu.hms.job;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.WaterLevelData;
import com.valdanix.xihu.hms.dao.entity.WaterLevelMonth;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelDataMapper;
import com.valdanix.xihu.hms.service.WaterLevelMonthService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Component("waterLevelMonthStatisticJob")
public class WaterLevelMonthStatisticJob {

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private WaterLevelMonthService waterLevelMonthService;

    @Resource
    private WaterLevelDataMapper waterLevelDataMapper;

    @Transactional
    public void generateDataMonthly() {
        // statisticTime is the 1st of the current month at 00:00. Because it always starts on the
        // 1st, plusMonths(1) lands on the next month's 1st at 00:00, whichever day the job runs.
        LocalDateTime statisticTime = LocalDateTime.of(LocalDate.now().with(TemporalAdjusters.firstDayOfMonth()), LocalTime.MIN);
        LocalDateTime endTime = statisticTime.plusMonths(1);

        List<HydrologyStation> waterLevelStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "水位"));

        List<WaterLevelMonth> infoList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(waterLevelStations)) {
            waterLevelStations.forEach(station -> {
                WaterLevelMonth waterLevelMonth = new WaterLevelMonth();
                waterLevelMonth.setHydStaId(station.getId());
                waterLevelMonth.setStcTime(statisticTime);

                List<WaterLevelData> waterLevelData = waterLevelDataMapper.selectList(new LambdaQueryWrapper<WaterLevelData>().eq(WaterLevelData::getSiteCode, station.getMonitorDeviceCode()).ge(WaterLevelData::getDateTimestamp, statisticTime).lt(WaterLevelData::getDateTimestamp, endTime));

                // A station whose readings are all null gets 0 for both figures, because the
                // filtered stream is empty. The mean is taken per reading, so days with more
                // samples weigh more heavily.
                if (!CollectionUtils.isEmpty(waterLevelData)) {
                    waterLevelMonth.setTotalValue(NumberUtil.round(waterLevelData.stream().filter(item -> item.getValue() != null).mapToDouble(WaterLevelData::getValue).reduce(0D, Double::sum), 2).doubleValue());
                    waterLevelMonth.setAvgValue(NumberUtil.round(waterLevelData.stream().filter(item -> item.getValue() != null).mapToDouble(WaterLevelData::getValue).average().orElse(0D), 2).doubleValue());
                } else {
                    // With no readings in the month, both figures stay null, matching the daily
                    // job.
                    waterLevelMonth.setTotalValue(null);
                    waterLevelMonth.setAvgValue(null);
                }

                infoList.add(waterLevelMonth);
            });
        }

        // The delete matches on statisticTime alone, so it removes the whole month's rows for all
        // stations before the fresh list is inserted.
        waterLevelMonthService.getBaseMapper().delete(new LambdaQueryWrapper<WaterLevelMonth>().eq(WaterLevelMonth::getStcTime, statisticTime));
        waterLevelMonthService.saveBatch(infoList);
    }
}
