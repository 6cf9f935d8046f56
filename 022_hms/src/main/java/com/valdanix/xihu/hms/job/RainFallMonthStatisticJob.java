/*
 * Computes month-to-date rainfall for each rainfall-type station directly from raw readings. It
 * sums and averages every non-null reading whose timestamp falls inside the current month. One
 * RainFallMonth row per station is collected; then all rows stamped with the month start are
 * deleted and the list is batch-inserted. Each run therefore overwrites the month's figures rather
 * than adding more.
 */
package com.valdanix.xihu.hms.job;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.RainFallData;
import com.valdanix.xihu.hms.dao.entity.RainFallMonth;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.RainFallDataMapper;
import com.valdanix.xihu.hms.service.RainFallMonthService;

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

@Component("rainFallMonthStatisticJob")
public class RainFallMonthStatisticJob {

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private RainFallDataMapper rainFallDataMapper;

    @Resource
    private RainFallMonthService rainFallMonthService;


    /**
     * rollbackFor = Exception.class makes Spring roll back on checked as well as unchecked
     * exceptions. If the batch insert fails after the delete, the previous month rows are
     * restored.
     */
    @Transactional(rollbackFor = Exception.class)
    public void generateData() {
        List<RainFallMonth> monthsStc = new ArrayList<>();

        // Run on the 20th, stcTime is the 1st at 00:00 and endTime is the next month's 1st at
        // 00:00. Readings are taken at or after the start and before the end.
        LocalDateTime stcTime = LocalDateTime.of(LocalDate.now().with(TemporalAdjusters.firstDayOfMonth()), LocalTime.MIN);
        LocalDateTime endTime = stcTime.plusMonths(1);

        List<HydrologyStation> stationList = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量"));

        if (!CollectionUtils.isEmpty(stationList)) {
            stationList.forEach(station -> {
                RainFallMonth month = new RainFallMonth();

                List<RainFallData> dataList = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
                        .eq(RainFallData::getSiteCode, station.getMonitorDeviceCode())
                        .ge(RainFallData::getDateTimestamp, stcTime)
                        .lt(RainFallData::getDateTimestamp, endTime)
                );

                month.setStcTime(stcTime);
                month.setHydStaId(station.getId());

                if (!CollectionUtils.isEmpty(dataList)) {
                    // The average is over individual readings, not days. For example, readings
                    // 4.0, 2.0 and null give a total of 6.0 and an average of 3.0. All-null
                    // readings give 0 for both figures.
                    month.setTotalValue(NumberUtil.round(dataList.stream().filter(item -> item.getValue() != null).map(RainFallData::getValue).reduce(0D, Double::sum), 2).doubleValue());
                    month.setAvgValue(NumberUtil.round(dataList.stream().filter(item -> item.getValue() != null).mapToDouble(RainFallData::getValue).average().orElse(0), 2).doubleValue());
                } else {
                    // A station with no readings at all gets null for both figures, whereas the
                    // flow month job stores zeros in that case.
                    month.setAvgValue(null);
                    month.setTotalValue(null);
                }
                monthsStc.add(month);
            });
        }

        rainFallMonthService.getBaseMapper().delete(new LambdaQueryWrapper<RainFallMonth>().eq(RainFallMonth::getStcTime, stcTime));
        rainFallMonthService.saveBatch(monthsStc);
    }
}
