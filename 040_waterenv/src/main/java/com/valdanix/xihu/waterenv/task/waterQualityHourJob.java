/*
 * Builds hourly statistics from raw water-quality readings, on a schedule that fires at the top of
 * every hour. For each monitoring station it loads the readings of the hour that just ended. For
 * each of eight factors it computes a total and an average, stored as a separate row tagged with a
 * factor type from 1 to 8. All rows of one run share one statistic time, the end of the hour, and
 * collect in a single list. Only after every station is processed are the stored rows for that
 * time deleted and the list saved in one batch, so a rerun for the same hour replaces its rows.
 */
package com.valdanix.xihu.waterenv.task;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityData;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityHour;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityStation;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityDataMapper;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.waterenv.service.WaterQualityHourService;

import java.time.LocalDateTime;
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
public class waterQualityHourJob {
    private static final Logger log = LoggerFactory.getLogger(waterQualityHourJob.class);

    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;
    @Resource
    private WaterQualityDataMapper waterQualityDataMapper;
    /**
     * Used twice at the end of a run: its base mapper deletes the rows already stored for the
     * hour, then saveBatch writes the new ones.
     */
    @Resource
    private WaterQualityHourService waterQualityHourService;

    /**
     * 每小时统计一次原始数据
     */
    @Scheduled(cron = "0 0 0/1 * * ?")
    private void stcHour(){
        // Gathers the rows of every station for one run. It stays empty when there are no stations
        // or none has readings in the hour; the delete at the end still runs then, and an empty
        // list is passed to saveBatch.
        List<WaterQualityHour> dtos=new ArrayList<>();
        // The cron fires at minute 0 of every hour, and truncating now() to the full hour keeps
        // the window fixed even if the run starts a little late. A run at 14:00:03 gives endTime
        // 14:00 and, below, startTime 13:00.
        LocalDateTime endTime = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
        // 捕获这一小时之内的数据
        LocalDateTime startTime = endTime.minusHours(1);
        // A null wrapper adds no condition, so every station is read and processed.
        List<WaterQualityStation> waterQualityStations = waterQualityStationMapper.selectList(null);
        //按照监测点计算其在这一小时内各项因子的平均值与总值
        if(!CollectionUtils.isEmpty(waterQualityStations)){
            waterQualityStations.forEach(w ->{
                // Template holding only station id and statistic time. Each factor row below is a
                // fresh object copied from it, so the eight rows of a station share these values
                // but are separate entities in the batch.
                WaterQualityHour waterQualityHour = new WaterQualityHour();
                waterQualityHour.setWqStaId(w.getObjectid());
                // Stamped with the end of the hour, so readings from 13:00 to 14:00 are stored
                // under 14:00; the delete at the end matches this same value.
                waterQualityHour.setStcTime(endTime);
                // The start is inclusive and the end exclusive, so a reading stamped exactly 14:00
                // falls into the next run's window of 14:00 to 15:00 and is never counted in two
                // hours.
                List<WaterQualityData> waterQualityData = waterQualityDataMapper.selectList(new LambdaQueryWrapper<WaterQualityData>()
                                                        .eq(WaterQualityData::getSiteId, w.getObjectid())
                                                        .ge(WaterQualityData::getDateTimestamp, startTime)
                                                        .lt(WaterQualityData::getDateTimestamp, endTime));
                // A station with no readings in the hour adds no rows at all, rather than eight
                // rows of zeros.
                if(!CollectionUtils.isEmpty(waterQualityData)){
                    //ph
                    WaterQualityHour ph = new WaterQualityHour();
                    BeanUtils.copyProperties(waterQualityHour, ph);
                    // Null, empty or non-numeric readings are skipped, as in the day job. For
                    // example, "7.1", null and "7.3" give a total of 14.4 and an average of 7.2,
                    // each rounded to two decimals.
                    ph.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getPh()))
                            .map(e -> Double.parseDouble(e.getPh())).reduce(0D, Double::sum), 2).doubleValue());
                    // If no reading of this factor is numeric, the average falls back to 0 and the
                    // total is 0. That row looks the same as one built from real zero readings.
                    ph.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getPh()))
                            .mapToDouble(e -> Double.parseDouble(e.getPh())).average().orElse(0),2).doubleValue());
                    // Factor type 1 marks ph. The blocks below use 2 for zd, 3 for tem, 4 for ddl,
                    // 5 for rjy, 6 for nd, 7 for cod and 8 for zl, the same numbering as the month
                    // job.
                    ph.setFactorType(1);
                    dtos.add(ph);
                    //zd
                    WaterQualityHour zd = new WaterQualityHour();
                    BeanUtils.copyProperties(waterQualityHour, zd);
                    // Each factor filters on its own field, so counts can differ between factors.
                    // With three readings where zd is numeric in only two, zd averages over two
                    // while ph may average over three. The average comes from unrounded values,
                    // not from the rounded total.
                    zd.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getZd()))
                            .map(e -> Double.parseDouble(e.getZd())).reduce(0D, Double::sum), 2).doubleValue());
                    zd.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getZd()))
                            .mapToDouble(e -> Double.parseDouble(e.getZd())).average().orElse(0),2).doubleValue());
                    zd.setFactorType(2);
                    dtos.add(zd);
                    //tem
                    WaterQualityHour tem = new WaterQualityHour();
                    BeanUtils.copyProperties(waterQualityHour, tem);
                    tem.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getTemperature()))
                            .map(e -> Double.parseDouble(e.getTemperature())).reduce(0D, Double::sum), 2).doubleValue());
                    tem.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getTemperature()))
                            .mapToDouble(e -> Double.parseDouble(e.getTemperature())).average().orElse(0),2).doubleValue());
                    tem.setFactorType(3);
                    dtos.add(tem);
                    //ddl
                    WaterQualityHour ddl = new WaterQualityHour();
                    BeanUtils.copyProperties(waterQualityHour, ddl);
                    ddl.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getDdl()))
                            .map(e -> Double.parseDouble(e.getDdl())).reduce(0D, Double::sum), 2).doubleValue());
                    ddl.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getDdl()))
                            .mapToDouble(e -> Double.parseDouble(e.getDdl())).average().orElse(0),2).doubleValue());
                    ddl.setFactorType(4);
                    dtos.add(ddl);
                    //rjy
                    WaterQualityHour rjy = new WaterQualityHour();
                    BeanUtils.copyProperties(waterQualityHour, rjy);
                    rjy.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getRjy()))
                            .map(e -> Double.parseDouble(e.getRjy())).reduce(0D, Double::sum), 2).doubleValue());
                    rjy.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getRjy()))
                            .mapToDouble(e -> Double.parseDouble(e.getRjy())).average().orElse(0),2).doubleValue());
                    rjy.setFactorType(5);
                    dtos.add(rjy);
                    //nd
                    WaterQualityHour nd = new WaterQualityHour();
                    BeanUtils.copyProperties(waterQualityHour, nd);
                    nd.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getNd()))
                            .map(e -> Double.parseDouble(e.getNd())).reduce(0D, Double::sum), 2).doubleValue());
                    nd.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getNd()))
                            .mapToDouble(e -> Double.parseDouble(e.getNd())).average().orElse(0),2).doubleValue());
                    nd.setFactorType(6);
                    dtos.add(nd);
                    //cod
                    WaterQualityHour cod = new WaterQualityHour();
                    BeanUtils.copyProperties(waterQualityHour, cod);
                    cod.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getCod()))
                            .map(e -> Double.parseDouble(e.getCod())).reduce(0D, Double::sum), 2).doubleValue());
                    cod.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getCod()))
                            .mapToDouble(e -> Double.parseDouble(e.getCod())).average().orElse(0),2).doubleValue());
                    cod.setFactorType(7);
                    dtos.add(cod);
                    //zl
                    WaterQualityHour zl = new WaterQualityHour();
                    BeanUtils.copyProperties(waterQualityHour, zl);
                    zl.setTotalValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getZl()))
                            .map(e -> Double.parseDouble(e.getZl())).reduce(0D, Double::sum), 2).doubleValue());
                    zl.setAvgValue(NumberUtil.round(waterQualityData.stream()
                            .filter(wa->waterQualityDayJob.isNumeric(wa.getZl()))
                            .mapToDouble(e -> Double.parseDouble(e.getZl())).average().orElse(0),2).doubleValue());
                    zl.setFactorType(8);
                    dtos.add(zl);
                }
            });
        }
        // Matches on statistic time alone, so the rows of all stations for this hour are removed,
        // even for stations without readings this time. Deleting before saving keeps a rerun from
        // adding duplicates.
        waterQualityHourService.getBaseMapper().delete(new LambdaQueryWrapper<WaterQualityHour>()
                .eq(WaterQualityHour::getStcTime, endTime));
        // Writes the hour's rows, eight per station that had readings, in one batch call.
        waterQualityHourService.saveBatch(dtos);
    }
}
