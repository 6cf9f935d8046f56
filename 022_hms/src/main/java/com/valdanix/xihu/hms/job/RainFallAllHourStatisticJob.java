/*
 * Produces one average rainfall figure for the previous clock hour across all rainfall-type
 * stations. For each station it averages that station's raw readings in the hour, then averages
 * those per-station means. As a result, each station with readings counts equally no matter how
 * many samples it sent. This method neither deletes existing rows nor is transactional, so each
 * call inserts one new row.
 */
package com.valdanix.xihu.hms.job;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.RainFallAllHour;
import com.valdanix.xihu.hms.dao.entity.RainFallData;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.RainFallDataMapper;
import com.valdanix.xihu.hms.service.RainFallAllHourService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("rainFallAllHourStatisticJob")
public class RainFallAllHourStatisticJob {

    private static final Logger log = LoggerFactory.getLogger(RainFallAllHourStatisticJob.class);

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private RainFallDataMapper rainFallDataMapper;

    @Resource
    private RainFallAllHourService rainFallAllHourService;

    public void generateData() {

        RainFallAllHour res = new RainFallAllHour();

        log.info("西湖小时平均雨量统计开始");

        // Run at 10:20, time becomes 09:20, which gives stcTime 09:00:00 and endTime
        // 09:59:59.999999999. Readings at or after stcTime and before endTime are queried.
        LocalDateTime time = LocalDateTime.now().minusHours(1);

        LocalDateTime endTime = time.withMinute(59).withSecond(59).withNano(999999999);
        LocalDateTime stcTime = time.withMinute(0).withSecond(0).withNano(0);

        List<HydrologyStation> stationList = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量"));

        List<Double> avgHourValues = new ArrayList<>();

        if (CollUtil.isNotEmpty(stationList)) {
            stationList.forEach(station -> {
                List<RainFallData> dataList = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
                        .eq(RainFallData::getSiteCode, station.getMonitorDeviceCode())
                        .ge(RainFallData::getDateTimestamp, stcTime)
                        .lt(RainFallData::getDateTimestamp, endTime)
                );
                // A station with no readings adds nothing to the list. A station whose readings
                // are all null adds 0 through orElse(0), which lowers the overall mean.
                if (CollUtil.isNotEmpty(dataList)) {
                    avgHourValues.add(dataList.stream().filter(item -> item.getValue() != null).mapToDouble(RainFallData::getValue).average().orElse(0));
                }
            });
        }

        res.setStcTime(stcTime);
        // If no station contributed a value, avgValue stays unset, yet the row is still saved with
        // only stcTime filled.
        if (CollUtil.isNotEmpty(avgHourValues)) {
            res.setAvgValue(NumberUtil.round(avgHourValues.stream().mapToDouble(value -> value).average().orElse(0), 2).doubleValue());
        }

        rainFallAllHourService.save(res);

        log.info("西湖小时平均雨量统计结束");
    }
}
