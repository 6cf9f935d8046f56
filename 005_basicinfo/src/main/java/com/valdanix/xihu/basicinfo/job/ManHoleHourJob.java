/*
 * Computes, for each monitored manhole of type code 3 or 4 with an IMEI, the average water level
 * over the hour before the run, and saves one hourly row each. Readings in that window are loaded
 * in one query and grouped by IMEI. Each manhole averages its group's non-null converted levels,
 * rounded to two decimals. A manhole without readings still gets a row with no average.
 */
package com.valdanix.xihu.basicinfo.job;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleData;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleHour;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleMapper;
import com.valdanix.xihu.basicinfo.service.ManHoleHourService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @Description 统计监测窨井最近一小时的液位平均值
 */

@Component("manHoleHourJob")
public class ManHoleHourJob {
    private static final Logger log = LoggerFactory.getLogger(ManHoleHourJob.class);

    @Resource
    private ManHoleDataMapper manHoleDataMapper;

    @Resource
    private ManHoleMapper manHoleMapper;

    @Resource
    private ManHoleHourService manHoleHourService;

    public void generateManHoleValue() {
        log.info("窨井液位小时统计开始");
        // The window is a rolling hour ending now, not a clock hour; e.g. a run at 10:25 reads
        // 09:25 to 10:25.
        LocalDateTime endTime = LocalDateTime.now();
        LocalDateTime startTime = endTime.minusHours(1);
        List<ManHole> manHoles = manHoleMapper.selectList(new LambdaQueryWrapper<ManHole>()
                .eq(ManHole::getIsMonitor, 1)
                .isNotNull(ManHole::getImei)
                .in(ManHole::getTypeCode, 3, 4));

        List<ManHoleData> manHoleData = manHoleDataMapper.selectByTime(startTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                endTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Map<String, List<ManHoleData>> valueMap = null;
        if (!CollectionUtils.isEmpty(manHoleData)) {
            // Readings with a null IMEI are dropped because groupingBy rejects null keys.
            valueMap = manHoleData.stream().filter(f -> f.getImei() != null).collect(Collectors.groupingBy(ManHoleData::getImei));
        }
        List<ManHoleHour> saveList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(manHoles)) {
            for (ManHole m : manHoles) {
                ManHoleHour manHoleHour = new ManHoleHour();
                manHoleHour.setManHoleCode(m.getMapNo());
                manHoleHour.setManHoleId(m.getObjectid1());
                manHoleHour.setManHoleImei(m.getImei());
                // The row is labelled with the start's hour; e.g. a start of 09:25:40 keeps hour
                // 09, with minutes and seconds set to zero.
                manHoleHour.setStcTime(startTime.withSecond(0).withMinute(0));
                if (valueMap != null && valueMap.containsKey(m.getImei())) {
                    List<ManHoleData> manHoleData1 = valueMap.get(m.getImei());
                    // Null levels are skipped and an empty set averages to 0; e.g. 2.1 and 2.4
                    // average 2.25 and, rounded half up, store 2.25.
                    double average = manHoleData1.stream().filter(f -> f.getConvertedLevel() != null).mapToDouble(f -> f.getConvertedLevel()).average().orElse(0);
                    double averageValue = NumberUtil.round(average, 2).doubleValue();
                    manHoleHour.setAvgValue(averageValue);
                }
                saveList.add(manHoleHour);
            }
        }

        // Every selected manhole's row is written in one batch after the loop.
        manHoleHourService.saveBatch(saveList);
        log.info("窨井液位小时统计结束");
    }
}
