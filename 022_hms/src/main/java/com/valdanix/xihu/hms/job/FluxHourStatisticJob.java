/*
 * Builds statistics for the previous whole clock hour for each station whose monitor type is 流量.
 * Raw flux rows for the station's device code in that hour give a rounded total of reported flux
 * and averages of real-time flux, temperature, speed and water level. Stations with no readings
 * get no row. Rows for that hour are deleted and the new batch is saved inside one transaction.
 */
package com.valdanix.xihu.hms.job;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.dao.entity.FluxData;
import com.valdanix.xihu.hms.dao.entity.FluxHour;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.mapper.FluxDataMapper;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.service.FluxHourService;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component("fluxHourStatisticJob")
public class FluxHourStatisticJob {

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private FluxDataMapper fluxDataMapper;

    @Resource
    private FluxHourService fluxHourService;

    @Transactional
    public void generateData() {
        // 组装参数
        List<FluxHour> hoursStc = new ArrayList<>();

        LocalDateTime localDateTime =LocalDateTime.now();
        int hourInt = localDateTime.getHour();

        // Truncates now to the start of the current hour, which becomes the exclusive end of the
        // window.
        LocalDateTime endTime = LocalDateTime.of(localDateTime.toLocalDate(), LocalTime.of(hourInt,0));
        // Example: a run at 10:20 covers 09:00 up to but excluding 10:00 and stores stcTime 09:00.
        // A run at 00:20 covers 23:00 of the previous day, since minusHours rolls the date back.
        LocalDateTime stcTime= endTime.minusHours(1);
        List<HydrologyStation> stationList = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量"));
        if( !CollectionUtils.isEmpty(stationList)){
             stationList.forEach(t ->{
                 FluxHour hour = new FluxHour();
                 List<FluxData> dataList = fluxDataMapper.selectList(new LambdaQueryWrapper<FluxData>()
                         .eq(FluxData::getSiteCode, t.getMonitorDeviceCode())
                         .ge(FluxData::getReceivedTime, stcTime)
                         .lt(FluxData::getReceivedTime, endTime));
                 hour.setStcTime(stcTime);
                 hour.setHydStaId(t.getId());
                 if(!CollectionUtils.isEmpty(dataList)){
                     // Null values are filtered out of each figure separately. The total sums from
                     // 0, each average is 0 when no non-null value exists, and all are rounded to
                     // 2 decimals.
                     hour.setTotalValue(NumberUtil.round(dataList.stream().filter(k -> k.getReportTimeFlux() != null)
                             .map(FluxData::getReportTimeFlux).reduce(0D, Double::sum),2).doubleValue());
                     hour.setAvgValue(NumberUtil.round(dataList.stream().filter(k -> k.getRealTimeFlux() != null).mapToDouble(FluxData::getRealTimeFlux).average().orElse(0D),2).doubleValue());
                     hour.setTemp(NumberUtil.round(dataList.stream().filter(k -> k.getTemperature() != null).mapToDouble(FluxData::getTemperature).average().orElse(0D),2).doubleValue());
                     hour.setSpeed(NumberUtil.round(dataList.stream().filter(k -> k.getFlowSpeed() != null).mapToDouble(FluxData::getFlowSpeed).average().orElse(0D),2).doubleValue());
                     hour.setWaterLevel(NumberUtil.round(dataList.stream().filter(k -> k.getWaterLevel() != null).mapToDouble(FluxData::getWaterLevel).average().orElse(0D),2).doubleValue());
                     hoursStc.add(hour);
                 }

             });

        }
        // Deleting by the hour's stcTime first makes a rerun within the same hour replace that
        // hour's rows instead of duplicating them.
        fluxHourService.getBaseMapper().delete(new LambdaQueryWrapper<FluxHour>().eq(FluxHour::getStcTime, stcTime));
        fluxHourService.saveBatch(hoursStc);

    }
}
