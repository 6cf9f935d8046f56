/*
 * Computes yesterday's average water level for each monitored manhole of type code 3 or 4 that has
 * an IMEI, and stores one daily row per manhole. Readings between yesterday 00:00 and today 00:00
 * are loaded in one query and grouped by IMEI. Each manhole then takes the average of its group's
 * non-null converted levels, rounded to two decimals. Manholes without readings still get a row,
 * with no average set.
 */
package com.valdanix.xihu.basicinfo.job;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleData;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleDay;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleMapper;
import com.valdanix.xihu.basicinfo.service.ManHoleDayService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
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
 * @Description 按天统计监测窨井的液位平均值
 */

@Component("manHoleDayJob")
public class ManHoleDayJob {
    private static final Logger log = LoggerFactory.getLogger(ManHoleDayJob.class);

    @Resource
    private ManHoleDataMapper manHoleDataMapper;

    @Resource
    private ManHoleMapper manHoleMapper;

    @Resource
    private ManHoleDayService manHoleDayService;

    public void generateManHoleValue() {
        log.info("窨井天统计开始");
        // The window runs from midnight to midnight, so a run at any time on day D covers all of
        // day D-1.
        LocalDateTime endTime = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        LocalDateTime startTime = endTime.minusDays(1);
        List<ManHole> manHoles = manHoleMapper.selectList(new LambdaQueryWrapper<ManHole>()
                .eq(ManHole::getIsMonitor, 1)
                .isNotNull(ManHole::getImei)
                .in(ManHole::getTypeCode, 3, 4));

        // One query loads every reading in the window instead of one query per manhole.
        List<ManHoleData> manHoleData = manHoleDataMapper.selectByTime(startTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                endTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Map<String, List<ManHoleData>> valueMap = null;
        if (!CollectionUtils.isEmpty(manHoleData)) {
            // Readings with a null IMEI are dropped because groupingBy rejects null keys.
            valueMap = manHoleData.stream().filter(f -> f.getImei() != null).collect(Collectors.groupingBy(ManHoleData::getImei));
        }
        List<ManHoleDay> saveList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(manHoles)) {
            for (ManHole m : manHoles) {
                ManHoleDay manHoleDay = new ManHoleDay();
                manHoleDay.setManHoleCode(m.getMapNo());
                manHoleDay.setManHoleId(m.getObjectid1());
                manHoleDay.setManHoleImei(m.getImei());
                // startTime is already midnight, so the row's time stays yesterday 00:00.
                manHoleDay.setStcTime(startTime.withHour(0).withSecond(0).withMinute(0));
                if (valueMap != null && valueMap.containsKey(m.getImei())) {
                    List<ManHoleData> manHoleData1 = valueMap.get(m.getImei());
                    // Null levels are skipped and an empty set averages to 0; e.g. levels 1.2, 1.3
                    // and 1.5 average 1.3333 and store 1.33.
                    double average = manHoleData1.stream().filter(f -> f.getConvertedLevel() != null).mapToDouble(ManHoleData::getConvertedLevel).average().orElse(0);
                    double averageValue = NumberUtil.round(average, 2).doubleValue();
                    manHoleDay.setAvgValue(averageValue);
                }
                saveList.add(manHoleDay);
            }
        }

        // All rows, with or without an average, are saved in one batch after the loop.
        manHoleDayService.saveBatch(saveList);
        log.info("窨井天统计结束");
    }
}
