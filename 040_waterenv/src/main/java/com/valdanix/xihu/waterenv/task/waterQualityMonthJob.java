/*
 * Keeps month-to-date statistics of water-quality readings, recomputed each day at 01:00. The
 * window runs from the first day of yesterday's month up to midnight today, and every row carries
 * that month's first day as its statistic time. For each station with readings in the window, it
 * builds eight rows, one per factor type 1 to 8, each holding a total and an average of the
 * numeric readings. After all stations are done, the rows stored for that month are deleted and
 * the new list is saved. Each daily run therefore replaces the previous day's partial figures.
 */
package com.valdanix.xihu.waterenv.task;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityData;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityMonth;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityStation;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityDataMapper;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityMonthMapper;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.waterenv.service.WaterQualityMonthService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class waterQualityMonthJob {
    private static final Logger log = LoggerFactory.getLogger(waterQualityMonthJob.class);
    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;
    /**
     * Used after all stations are processed: its base mapper deletes the month's stored rows, then
     * saveBatch writes the ones built in this run.
     */
    @Resource
    private WaterQualityMonthService waterQualityMonthService;
    @Resource
    private WaterQualityMonthMapper waterQualityMonthMapper;
    @Resource
    private WaterQualityDataMapper waterQualityDataMapper;

    /**
     * 每天统计一次当月原始数据
     */
    @Scheduled(cron = "0 0 1 * * ?")
    private void stcMonthly(){
        // Collects rows across all stations. It is empty when there are no stations or none has
        // readings in the window; the delete still runs in that case.
        List<WaterQualityMonth> dtos=new ArrayList<>();
        // 统计昨天所在的月份，月初运行时统计的是上个月
        LocalDateTime startTime = LocalDateTime.of( LocalDate.now().minusDays(1).with(TemporalAdjusters.firstDayOfMonth()), LocalTime.MIN);
        //结束时间是昨天
        LocalDateTime endTime = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        // A null wrapper adds no condition, so every station is processed.
        List<WaterQualityStation> waterQualityStations = waterQualityStationMapper.selectList(null);
        if(!CollectionUtils.isEmpty(waterQualityStations)){
            waterQualityStations.forEach(w ->{
                WaterQualityMonth waterQualityMonth = new WaterQualityMonth();
                // The statistic time is the month start, not the run date, so every daily run
                // within one month writes rows with the same stcTime. The delete at the end relies
                // on this to drop the earlier month-to-date rows.
                waterQualityMonth.setStcTime(startTime);
                waterQualityMonth.setWqStaId(w.getObjectid());
                // Start inclusive, end exclusive. Because the start stays fixed while the end
                // moves forward a day per run, this query returns more rows as the month goes on,
                // up to a full month per station on day 1 of the next month.
                List<WaterQualityData> waterQualityData = waterQualityDataMapper.selectList(new LambdaQueryWrapper<WaterQualityData>()
                        .eq(WaterQualityData::getSiteId, w.getObjectid())
                        .ge(WaterQualityData::getDateTimestamp, startTime)
                        .lt(WaterQualityData::getDateTimestamp, endTime));
                //计算其在这个月内各项因子的平均值与总值
                if(!CollectionUtils.isEmpty(waterQualityData)){
                    //ph
                    WaterQualityMonth ph = new WaterQualityMonth();
                    // Copies station id and statistic time from the template into a fresh row, so
                    // each of the eight factor rows is its own entity with the same keys.
                    BeanUtils.copyProperties(waterQualityMonth, ph);
                    // The total keeps growing through the month as the window lengthens. Null,
                    // empty or non-numeric readings are skipped, as in the day job.
                    ph.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getPh()))
                            .map(e -> Double.parseDouble(e.getPh()))
                            .reduce(0D, Double::sum), 2).doubleValue());
                    // This is the mean over the numeric readings so far this month, rounded to
                    // two decimals. If no reading is numeric, both the average and the total
                    // become 0.
                    ph.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getPh()))
                            .mapToDouble(e -> Double.parseDouble(e.getPh()))
                            .average().orElse(0), 2).doubleValue());
                    // Factor type 1 marks ph. The blocks below use 2 for zd, 3 for tem, 4 for ddl,
                    // 5 for rjy, 6 for nd, 7 for cod and 8 for zl, the same numbering as the hour
                    // job.
                    ph.setFactorType(1);
                    dtos.add(ph);
                    //zd
                    WaterQualityMonth zd = new WaterQualityMonth();
                    BeanUtils.copyProperties(waterQualityMonth, zd);
                    // Each factor filters on its own field, so its count can differ from ph's: a
                    // month with 100 readings where zd is numeric in 90 averages zd over 90.
                    zd.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getZd()))
                            .map(e -> Double.parseDouble(e.getZd()))
                            .reduce(0D, Double::sum), 2).doubleValue());
                    zd.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getZd()))
                            .mapToDouble(e -> Double.parseDouble(e.getZd()))
                            .average().orElse(0), 2).doubleValue());
                    zd.setFactorType(2);
                    dtos.add(zd);
                    //tem
                    WaterQualityMonth tem = new WaterQualityMonth();
                    BeanUtils.copyProperties(waterQualityMonth, tem);
                    tem.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getTemperature()))
                            .map(e -> Double.parseDouble(e.getTemperature()))
                            .reduce(0D, Double::sum), 2).doubleValue());
                    tem.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getTemperature()))
                            .mapToDouble(e -> Double.parseDouble(e.getTemperature()))
                            .average().orElse(0), 2).doubleValue());
                    tem.setFactorType(3);
                    dtos.add(tem);
                    //ddl
                    WaterQualityMonth ddl = new WaterQualityMonth();
                    BeanUtils.copyProperties(waterQualityMonth, ddl);
                    ddl.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getDdl()))
                            .map(e -> Double.parseDouble(e.getDdl()))
                            .reduce(0D, Double::sum), 2).doubleValue());
                    ddl.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getDdl()))
                            .mapToDouble(e -> Double.parseDouble(e.getDdl()))
                            .average().orElse(0), 2).doubleValue());
                    ddl.setFactorType(4);
                    dtos.add(ddl);
                    //rjy
                    WaterQualityMonth rjy = new WaterQualityMonth();
                    BeanUtils.copyProperties(waterQualityMonth, rjy);
                    rjy.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getRjy()))
                            .map(e -> Double.parseDouble(e.getRjy()))
                            .reduce(0D, Double::sum), 2).doubleValue());
                    rjy.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getRjy()))
                            .mapToDouble(e -> Double.parseDouble(e.getRjy()))
                            .average().orElse(0), 2).doubleValue());
                    rjy.setFactorType(5);
                    dtos.add(rjy);
                    //nd
                    WaterQualityMonth nd = new WaterQualityMonth();
                    BeanUtils.copyProperties(waterQualityMonth, nd);
                    nd.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getNd()))
                            .map(e -> Double.parseDouble(e.getNd()))
                            .reduce(0D, Double::sum), 2).doubleValue());
                    nd.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getNd()))
                            .mapToDouble(e -> Double.parseDouble(e.getNd()))
                            .average().orElse(0), 2).doubleValue());
                    nd.setFactorType(6);
                    dtos.add(nd);
                    //cod
                    WaterQualityMonth cod = new WaterQualityMonth();
                    BeanUtils.copyProperties(waterQualityMonth, cod);
                    cod.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getCod()))
                            .map(e -> Double.parseDouble(e.getCod()))
                            .reduce(0D, Double::sum), 2).doubleValue());
                    cod.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getCod()))
                            .mapToDouble(e -> Double.parseDouble(e.getCod()))
                            .average().orElse(0), 2).doubleValue());
                    cod.setFactorType(7);
                    dtos.add(cod);
                    //zl
                    WaterQualityMonth zl = new WaterQualityMonth();
                    BeanUtils.copyProperties(waterQualityMonth, zl);
                    zl.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getZl()))
                            .map(e -> Double.parseDouble(e.getZl()))
                            .reduce(0D, Double::sum), 2).doubleValue());
                    zl.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa -> waterQualityDayJob.isNumeric(wa.getZl()))
                            .mapToDouble(e -> Double.parseDouble(e.getZl()))
                            .average().orElse(0), 2).doubleValue());
                    zl.setFactorType(8);
                    dtos.add(zl);
                }
            });
        }

        // Matches on the month start alone, so rows of every station for this month are removed
        // before the save. The rows built in this run then replace, rather than add to, those of
        // earlier runs of the same month.
        waterQualityMonthService.getBaseMapper().delete(new LambdaQueryWrapper<WaterQualityMonth>()
                .eq(WaterQualityMonth::getStcTime, startTime));
        // On day 1 of a month this is the last write for the previous month, since from the next
        // day on startTime points to the new month.
        waterQualityMonthService.saveBatch(dtos);
    }
}
