/*
 * Saves flux statistics for the last 30 minutes for each station whose monitor type is 流量. Each
 * run reads the raw rows received since 30 minutes before now and derives averages of flux,
 * temperature and speed plus a summed total. Rows are keyed by the exact run instant, after
 * deleting any rows carrying that same instant.
 */
package com.valdanix.xihu.hms.job;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.dao.entity.FluxData;
import com.valdanix.xihu.hms.dao.entity.FluxHalfHour;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.mapper.FluxDataMapper;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.service.FluxHalfHourService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component("fluxHalfHourStatisticJob")
public class FluxHalfHourStatisticJob {

    private static final Logger log = LoggerFactory.getLogger(FluxHalfHourStatisticJob.class);

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private FluxDataMapper fluxDataMapper;

    @Resource
    private FluxHalfHourService fluxHalfHourService;


    public void fluxHalfHourStatistic() {
        log.info("统计流量半小时累计数据，开始...");
        List<FluxHalfHour> hoursStc = new ArrayList<>();

        LocalDateTime localDateTime =LocalDateTime.now();
        int hourInt = localDateTime.getHour();

        // stcTime keeps the seconds of the run instant. Example: run at 10:15:07 reads rows from
        // 09:45:07 through 10:15:07, with both ends inclusive because of ge/le.
        LocalDateTime stcTime= LocalDateTime.now();
        LocalDateTime start = stcTime.minusMinutes(30);

        List<HydrologyStation> stationList = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量"));
        if( !CollectionUtils.isEmpty(stationList)){
            stationList.forEach(t ->{
                FluxHalfHour hour = new FluxHalfHour();
                List<FluxData> dataList = fluxDataMapper.selectList(new LambdaQueryWrapper<FluxData>()
                        .eq(FluxData::getSiteCode, t.getMonitorDeviceCode())
                        .ge(FluxData::getReceivedTime, start) // 接受时间
                        .le(FluxData::getReceivedTime, stcTime));
                hour.setStcTime(stcTime);
                hour.setHydStaId(t.getId());
                // Stations without readings get no row. The total sums reported flux, each average
                // skips nulls and is 0 when there is no non-null value; all are rounded to 2 decimals.
                if(!CollectionUtils.isEmpty(dataList)){
                    hour.setAvgValue(NumberUtil.round(dataList.stream().filter(k -> k.getRealTimeFlux() != null).mapToDouble(FluxData::getRealTimeFlux).average().orElse(0D),2).doubleValue());
                    hour.setTemp(NumberUtil.round(dataList.stream().filter(k -> k.getTemperature() != null).mapToDouble(FluxData::getTemperature).average().orElse(0D),2).doubleValue());
                    hour.setSpeed(NumberUtil.round(dataList.stream().filter(k -> k.getFlowSpeed() != null).mapToDouble(FluxData::getFlowSpeed).average().orElse(0D),2).doubleValue());
                    hour.setTotalValue(NumberUtil.round(dataList.stream().filter(k -> k.getReportTimeFlux() != null).map(FluxData::getReportTimeFlux).reduce(0D, Double::sum),2).doubleValue());
                    hoursStc.add(hour);
                }

            });

        }
        // The delete matches only rows stamped with exactly this instant. The delete and the batch
        // save are not inside a declared transaction here.
        fluxHalfHourService.getBaseMapper().delete(new LambdaQueryWrapper<FluxHalfHour>().eq(FluxHalfHour::getStcTime, stcTime));
        fluxHalfHourService.saveBatch(hoursStc);
        log.info("统计流量半小时累计数据，结束...");


    }
}
