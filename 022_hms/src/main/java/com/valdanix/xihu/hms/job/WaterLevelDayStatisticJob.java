/*
 * Summarizes yesterday's water levels for each water-level-type station from raw readings matched
 * on the station's device code. Each station gets a WaterLevelDay row holding the sum and the mean
 * of its non-null readings for the day, or nulls when it has no readings. After the loop, all rows
 * stamped with yesterday's start are deleted and the new list is batch-inserted, so rerunning the
 * job on the same day replaces yesterday's figures.
 */
package com.valdanix.xihu.hms.job;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.WaterLevelData;
import com.valdanix.xihu.hms.dao.entity.WaterLevelDay;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelDataMapper;
import com.valdanix.xihu.hms.service.WaterLevelDayService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Component("waterLevelDayStatisticJob")
public class WaterLevelDayStatisticJob {

    @Resource
    private WaterLevelDayService waterLevelDayService;

    @Resource
    private WaterLevelDataMapper waterLevelDataMapper;

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Transactional
    public void generateDataDaily() {
        // endTime is today at 00:00 and statisticTime is yesterday at 00:00. Readings at or after
        // statisticTime and before endTime cover exactly one calendar day.
        LocalDateTime endTime = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        LocalDateTime statisticTime = endTime.minusDays(1);

        List<HydrologyStation> waterLevelStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "水位"));

        List<WaterLevelDay> infoList = new ArrayList<>();

        if (!CollectionUtils.isEmpty(waterLevelStations)) {
            waterLevelStations.forEach(station -> {
                WaterLevelDay waterLevelDay = new WaterLevelDay();
                waterLevelDay.setHydStaId(station.getId());
                waterLevelDay.setStcTime(statisticTime);

                List<WaterLevelData> waterLevelData = waterLevelDataMapper.selectList(new LambdaQueryWrapper<WaterLevelData>().eq(WaterLevelData::getSiteCode, station.getMonitorDeviceCode()).ge(WaterLevelData::getDateTimestamp, statisticTime).lt(WaterLevelData::getDateTimestamp, endTime));

                if (!CollectionUtils.isEmpty(waterLevelData)) {
                    // The total adds raw level values, so it grows with the number of readings.
                    // For example, levels 3.1, 3.2 and 3.3 give a total of 9.6 and an average of
                    // 3.2 after two-decimal rounding. If every reading is null, the filtered
                    // stream is empty and both figures become 0.
                    waterLevelDay.setTotalValue(NumberUtil.round(waterLevelData.stream().filter(item -> item.getValue() != null).mapToDouble(WaterLevelData::getValue).reduce(0D, Double::sum), 2).doubleValue());
                    waterLevelDay.setAvgValue(NumberUtil.round(waterLevelData.stream().filter(item -> item.getValue() != null).mapToDouble(WaterLevelData::getValue).average().orElse(0D), 2).doubleValue());
                } else {
                    waterLevelDay.setTotalValue(null);
                    waterLevelDay.setAvgValue(null);
                }

                infoList.add(waterLevelDay);
            });
        }

        // The delete filters on statisticTime only. It clears that day's rows for every station,
        // including stations the station query no longer returns.
        waterLevelDayService.getBaseMapper().delete(new LambdaQueryWrapper<WaterLevelDay>().eq(WaterLevelDay::getStcTime, statisticTime));
        waterLevelDayService.saveBatch(infoList);
    }
}
