/*
 * Writes yesterday's rainfall total and average for each rainfall-type station, computed from raw
 * readings matched on the station's device code. Each station gets one RainFallDay row stamped
 * with the day start. After the loop, all rows with that stcTime are deleted and the new list is
 * batch-inserted, so rerunning the job on the same day replaces the figures.
 */
package com.valdanix.xihu.hms.job;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.RainFallData;
import com.valdanix.xihu.hms.dao.entity.RainFallDay;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.RainFallDataMapper;
import com.valdanix.xihu.hms.service.RainFallDayService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component("rainFallDayStatisticJob")
public class RainFallDayStatisticJob {

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private RainFallDataMapper rainFallDataMapper;

    @Resource
    private RainFallDayService rainFallDayService;

    @Transactional
    public void generateData() {
        List<RainFallDay> daysStc = new ArrayList<>();

        // Whatever time today the job runs, endTime is today at 00:00 and stcTime is yesterday at
        // 00:00. The half-open window covers exactly the previous calendar day.
        LocalDateTime endTime = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        LocalDateTime stcTime = endTime.minusDays(1);

        List<HydrologyStation> stationList = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量"));

        if (!CollectionUtils.isEmpty(stationList)) {
            stationList.forEach(station -> {
                RainFallDay day = new RainFallDay();

                List<RainFallData> dataList = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
                        .eq(RainFallData::getSiteCode, station.getMonitorDeviceCode())
                        .ge(RainFallData::getDateTimestamp, stcTime)
                        .lt(RainFallData::getDateTimestamp, endTime)
                );

                day.setStcTime(stcTime);
                day.setHydStaId(station.getId());

                if (!CollectionUtils.isEmpty(dataList)) {
                    // Both figures ignore null readings. For example, readings 1.2, null and 0.3
                    // give a total of 1.5 and an average of 0.75. If every reading is null, both
                    // figures become 0 instead of null.
                    day.setTotalValue(NumberUtil.round(dataList.stream().filter(item -> item.getValue() != null).map(RainFallData::getValue).reduce(0D, Double::sum), 2).doubleValue());
                    day.setAvgValue(NumberUtil.round(dataList.stream().filter(item -> item.getValue() != null).mapToDouble(RainFallData::getValue).average().orElse(0), 2).doubleValue());
                } else {
                    // A station with no readings still gets a row, but with null total and
                    // average, so a missing day stays distinct from zero rainfall.
                    day.setAvgValue(null);
                    day.setTotalValue(null);
                }
                daysStc.add(day);
            });
        }

        rainFallDayService.getBaseMapper().delete(new LambdaQueryWrapper<RainFallDay>().eq(RainFallDay::getStcTime, stcTime));
        rainFallDayService.saveBatch(daysStc);
    }
}
