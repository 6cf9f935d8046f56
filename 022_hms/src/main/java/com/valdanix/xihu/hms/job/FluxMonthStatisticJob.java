/*
 * Builds the current month's flow summary for each flow-type station from stored daily flow rows
 * rather than from raw readings. generateData reads the station's FluxDay rows dated inside the
 * month, sums their daily totals and averages their daily averages. It then deletes every
 * FluxMonth row stamped with the month start and batch-inserts the fresh list. Repeated runs
 * within a month therefore replace that month's figures instead of adding to them.
 */
package com.valdanix.xihu.hms.job;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.dao.entity.FluxDay;
import com.valdanix.xihu.hms.dao.entity.FluxMonth;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.mapper.FluxDayMapper;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.service.FluxMonthService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component("fluxMonthStatisticJob")
public class FluxMonthStatisticJob {

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private FluxMonthService fluxMonthService;

    @Resource
    private FluxDayMapper fluxDayMapper;

    @Transactional
    public void generateData() {
        List<FluxMonth> monthsStc = new ArrayList<>();

        // Run on the 20th, stcTime is the 1st at 00:00 and endTime is the next month's 1st at
        // 00:00. Only daily rows at or after the start and before the end are read.
        LocalDateTime stcTime = LocalDateTime.of(LocalDate.now().with(TemporalAdjusters.firstDayOfMonth()), LocalTime.MIN);
        LocalDateTime endTime = stcTime.plusMonths(1);

        List<HydrologyStation> stationList = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量"));

        if (!CollectionUtils.isEmpty(stationList)) {
            stationList.forEach(station -> {
                FluxMonth month = new FluxMonth();

                List<FluxDay> dataList = fluxDayMapper.selectList(new LambdaQueryWrapper<FluxDay>()
                        .eq(FluxDay::getHydStaId, station.getId())
                        .ge(FluxDay::getStcTime, stcTime)
                        .lt(FluxDay::getStcTime, endTime)
                );

                month.setStcTime(stcTime);
                month.setHydStaId(station.getId());

                if (!CollectionUtils.isEmpty(dataList)) {
                    // Null daily values are skipped in both figures. For example, daily totals
                    // 10.5 and 4.25 give a month total of 14.75, and daily averages 7.5 and 7.25
                    // give 7.38 after two-decimal rounding. The average is taken over days, not
                    // over the original readings.
                    month.setTotalValue(NumberUtil.round(dataList.stream().filter(item -> item.getTotalValue() != null).map(FluxDay::getTotalValue).reduce(0D, Double::sum), 2).doubleValue());
                    month.setAvgValue(NumberUtil.round(dataList.stream().filter(item -> item.getAvgValue() != null).mapToDouble(FluxDay::getAvgValue).average().orElse(0), 2).doubleValue());
                } else {
                    // A station with no daily rows gets zeros instead of nulls, so every flow
                    // station still receives a month row.
                    month.setAvgValue(0D);
                    month.setTotalValue(0D);
                }
                monthsStc.add(month);
            });
        }

        // The delete matches on stcTime alone. It also removes month rows for stations that the
        // station query no longer returns.
        fluxMonthService.getBaseMapper().delete(new LambdaQueryWrapper<FluxMonth>().eq(FluxMonth::getStcTime, stcTime));
        fluxMonthService.saveBatch(monthsStc);
    }
}
