/*
 * Builds monthly water-quality statistics for monitoring sections in three views: counts per
 * district by quality class, rates computed from one precomputed monthly summary row, and a
 * per-river ranking compared with the previous month. Each method turns the given date into
 * midnight epoch milliseconds at UTC+8. That value must equal the stored timestamp exactly,
 * together with monitor time type 2, for a record to be matched. Division, section and river
 * tables are loaded in full with list() and indexed into in-memory maps by id. Data records are
 * then resolved through those maps, and no state is kept between calls.
 */
package com.valdanix.xihu.waterenv.service.impl;

import cn.hutool.core.util.NumberUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.waterenv.api.dto.DivisionWaterQualityDTO;
import com.valdanix.xihu.waterenv.api.dto.WaterQualityAssessDTO;
import com.valdanix.xihu.waterenv.api.dto.WaterQualityRiverDTO;
import com.valdanix.xihu.waterenv.api.dto.WaterQualitySituationDTO;
import com.valdanix.xihu.index.api.enums.StandardEnum;
import com.valdanix.xihu.waterenv.dao.entity.Division;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceMonth;
import com.valdanix.xihu.waterenv.dao.entity.River;
import com.valdanix.xihu.waterenv.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.waterenv.service.DivisionService;
import com.valdanix.xihu.waterenv.service.FractureSurfaceDataService;
import com.valdanix.xihu.waterenv.service.FractureSurfaceMonthService;
import com.valdanix.xihu.waterenv.service.FractureSurfaceService;
import com.valdanix.xihu.waterenv.service.RiverService;
import com.valdanix.xihu.waterenv.service.WaterQualityStatisticService;

import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 断面水质统计service
 *
 */
@Service
public class WaterQualityStatisticServiceImpl implements WaterQualityStatisticService {


    /**
     * Only this service is filtered by timestamp, and assess uses a single getOne on the monthly
     * summary instead; the division, section and river services are read whole.
     */
    @Resource
    private FractureSurfaceDataService fractureSurfaceDataService;
    @Resource
    private FractureSurfaceService fractureSurfaceService;
    @Resource
    private DivisionService divisionService;
    @Resource
    private FractureSurfaceMonthService fractureSurfaceMonthService;
    @Resource
    private RiverService riverService;

    /**
     * Creates one row with six zero counters for each division of element type 1. Each matching
     * section record is then mapped from section to area division to row, and the slot for its
     * class is incremented in place. A record whose section, area or row cannot be found, or whose
     * class is null, is skipped.
     */
    @Override
    public WaterQualitySituationDTO situation(LocalDate date) {
        WaterQualitySituationDTO dto = new WaterQualitySituationDTO();
        List<DivisionWaterQualityDTO> divisionDtos = new ArrayList<>();
        dto.setDivisionList(divisionDtos);
        //查询所有区县
        List<Division> divisions = divisionService.list();
        Map<Long, Division> divisionMap = new HashMap<>();
        //查询所有断面
        List<RiverFractureSurface> fl = fractureSurfaceService.list();
        Map<Long, RiverFractureSurface> riverFractureSurfaceMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(fl)) {
            // Collectors.toMap throws IllegalStateException if two sections share an objectid,
            // because no merge function is given here.
            riverFractureSurfaceMap.putAll(fl.stream().collect(Collectors.toMap(RiverFractureSurface::getObjectid, t -> t)));
        }
        if (!CollectionUtils.isEmpty(divisions)) {
            //遍历查询区县信息
            divisionMap.putAll(divisions.stream().collect(Collectors.toMap(Division::getObjectid, t -> t)));
            //准备按照区县统计的集合
            divisions.stream().forEach(t -> {
                // Other division types get no row but remain in divisionMap, so town-level areas
                // can be resolved upward through belongTo below.
                if (t.getElementType().equals(1)) {
                    //区级别
                    DivisionWaterQualityDTO item = new DivisionWaterQualityDTO();
                    item.setDivisionId(t.getObjectid());
                    item.setDivisionName(t.getName());
                    // Arrays.asList returns a fixed-size list that still supports set, which the
                    // in-place increment of counters further down relies on.
                    item.setNumList(Arrays.asList(0, 0, 0, 0, 0, 0));
                    divisionDtos.add(item);
                }
            });
        }
        //区县定位
        Map<Long, DivisionWaterQualityDTO> divisionWaterMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(divisionDtos)) {
            // Indexes the rows by division id so a record's area can find its row without scanning
            // the list.
            divisionWaterMap.putAll(divisionDtos.stream().collect(Collectors.toMap(DivisionWaterQualityDTO::getDivisionId, t -> t)));
        }
        // Start of the given day. Because the query matches by equality, records stored at any
        // other instant of the month are not counted.
        LocalDateTime dateTime = LocalDateTime.of(date, LocalTime.MIN);
        //按月计算时间戳
        Long time = dateTime.toInstant(ZoneOffset.of("+8")).toEpochMilli();
        List<FractureSurfaceData> dataList = fractureSurfaceDataService.list(new LambdaQueryWrapper<FractureSurfaceData>()
                .eq(FractureSurfaceData::getMonitorTimeLong, time).eq(FractureSurfaceData::getMonitorTimeType, 2));
        if (!CollectionUtils.isEmpty(dataList)) {
            dataList.stream().forEach(t -> {
                RiverFractureSurface f = riverFractureSurfaceMap.get(t.getFractureSurfaceId());
                if (f != null) {
                    Division division = divisionMap.get(f.getAreaId());
                    if (division != null) {
                        DivisionWaterQualityDTO divisionWater = divisionWaterMap.get(division.getObjectid());
                        // A miss means the area is not one of the rows, so its parent (belongTo)
                        // is tried once; deeper nesting is not followed.
                        if (divisionWater == null) {
                            //该区表示为镇级别,需要找上级
                            divisionWater = divisionWaterMap.get(division.getBelongTo());
                        }
                        if (divisionWater != null) {
                            List<Integer> s = divisionWater.getNumList();
                            if(t.getSynthesizeDecide()!=null){
                                // Class n goes to slot n-1, so the six slots cover classes 1 to 6.
                                // For example, a record with class 3 raises index 2 from 0 to 1.
                                s.set(t.getSynthesizeDecide().intValue() - 1, s.get(t.getSynthesizeDecide().intValue() - 1) + 1);
                            }
                        }
                    }
                }
            });
        }
        // The division list was attached to dto before being filled, so the returned object
        // already holds every counter.
        return dto;
    }

    /**
     * Reads the single summary row stored for the month timestamp. When its surface total is
     * positive, the rates are computed as count ÷ total to four decimals using HALF_DOWN. For
     * example, 1 of 3 sections gives 0.3333. Otherwise the counts stay zero and the rates stay
     * unset.
     */
    @Override
    public WaterQualityAssessDTO assess(LocalDate date) {
        LocalDateTime dateTime = LocalDateTime.of(date, LocalTime.MIN);
        //按月计算时间戳
        Long time = dateTime.toInstant(ZoneOffset.of("+8")).toEpochMilli();
        WaterQualityAssessDTO waterQualityAssessDTO = new WaterQualityAssessDTO();
        waterQualityAssessDTO.setTotal(0);
        waterQualityAssessDTO.setOneCount(0);
        waterQualityAssessDTO.setTwoCount(0);
        waterQualityAssessDTO.setThreeCount(0);
        waterQualityAssessDTO.setFourCount(0);
        waterQualityAssessDTO.setFiveCount(0);
        waterQualityAssessDTO.setSixCount(0);
        FractureSurfaceMonth currentMonth = fractureSurfaceMonthService.getOne(new LambdaQueryWrapper<FractureSurfaceMonth>().eq(FractureSurfaceMonth::getTime, time));
        if (currentMonth != null && currentMonth.getSurfaceTotal()!=null &&  currentMonth.getSurfaceTotal()>0) {
            waterQualityAssessDTO.setTotal(currentMonth.getSurfaceTotal());
            // Copying after the zero defaults lets same-named count fields on the entity replace
            // them, and the rate lines below read those copied counts.
            BeanUtils.copyProperties(currentMonth, waterQualityAssessDTO);
            waterQualityAssessDTO.setOneRate(NumberUtil.div(waterQualityAssessDTO.getOneCount(),waterQualityAssessDTO.getTotal(),4,RoundingMode.HALF_DOWN).doubleValue());
            waterQualityAssessDTO.setTwoRate(NumberUtil.div(waterQualityAssessDTO.getTwoCount(),waterQualityAssessDTO.getTotal(),4,RoundingMode.HALF_DOWN).doubleValue());
            waterQualityAssessDTO.setThreeRate(NumberUtil.div(waterQualityAssessDTO.getThreeCount(),waterQualityAssessDTO.getTotal(),4,RoundingMode.HALF_DOWN).doubleValue());
            waterQualityAssessDTO.setFourRate(NumberUtil.div(waterQualityAssessDTO.getFourCount(),waterQualityAssessDTO.getTotal(),4,RoundingMode.HALF_DOWN).doubleValue());
            waterQualityAssessDTO.setFiveRate(NumberUtil.div(waterQualityAssessDTO.getFiveCount(),waterQualityAssessDTO.getTotal(),4,RoundingMode.HALF_DOWN).doubleValue());
            waterQualityAssessDTO.setSixRate(NumberUtil.div(waterQualityAssessDTO.getSixCount(),waterQualityAssessDTO.getTotal(),4,RoundingMode.HALF_DOWN).doubleValue());
        }
        return waterQualityAssessDTO;
    }

    /**
     * Groups all sections by river and takes each river's worst (highest) class among its
     * sections, both for this month and for last month. It records the direction of change between
     * the two, labels the class, and sorts the rivers best first. Rivers with no data in the
     * current month carry the sentinel 99.
     */
    @Override
    public List<WaterQualityRiverDTO> riverRank(LocalDate date) {
        List<WaterQualityRiverDTO> dtos = new ArrayList<>();
        List<RiverFractureSurface> fl = fractureSurfaceService.list();
        if (!CollectionUtils.isEmpty(fl)) {
            List<River> rivers = riverService.list();
            Map<Long, River> riverMap = rivers.stream().collect(Collectors.toMap(River::getObjectid, t -> t));
            LocalDateTime dateTime = LocalDateTime.of(date, LocalTime.MIN);
            LocalDateTime lastMonth = dateTime.minusMonths(1);
            //按月计算时间戳
            Long time = dateTime.toInstant(ZoneOffset.of("+8")).toEpochMilli();
            //上月
            Long lastMonthTime = lastMonth.toInstant(ZoneOffset.of("+8")).toEpochMilli();
            List<FractureSurfaceData> currentMonthdataList = fractureSurfaceDataService.list(new LambdaQueryWrapper<FractureSurfaceData>()
                    .eq(FractureSurfaceData::getMonitorTimeLong, time).eq(FractureSurfaceData::getMonitorTimeType, 2));
            Map<Long, FractureSurfaceData> currentMonthDataMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(currentMonthdataList)) {
                // The merge function keeps the first record when a section has several for the
                // month, so duplicates do not throw as they would with a plain toMap.
                currentMonthDataMap.putAll(currentMonthdataList.stream().collect(Collectors.toMap(FractureSurfaceData::getFractureSurfaceId, t -> t, (t1, t2) -> t1)));
            }

            //上月
            List<FractureSurfaceData> lastMonthdataList = fractureSurfaceDataService.list(new LambdaQueryWrapper<FractureSurfaceData>()
                    .eq(FractureSurfaceData::getMonitorTimeLong, lastMonthTime).eq(FractureSurfaceData::getMonitorTimeType, 2));
            Map<Long, FractureSurfaceData> lastMonthDataMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(lastMonthdataList)) {
                lastMonthDataMap.putAll(lastMonthdataList.stream().collect(Collectors.toMap(FractureSurfaceData::getFractureSurfaceId, t -> t, (t1, t2) -> t1)));
            }

            fl.stream().collect(Collectors.groupingBy(RiverFractureSurface::getRiverId)).forEach((k, v) -> {
                WaterQualityRiverDTO riverDTO = new WaterQualityRiverDTO();
                dtos.add(riverDTO);
                WaterQualityRiverDTO lastMonthDTO = new WaterQualityRiverDTO();
                riverDTO.setRiverId(k);
                // Every river gets the same fixed standard label, whatever its sections measure.
                riverDTO.setStandardValue("Ⅳ类");
                River river = riverMap.get(riverDTO.getRiverId());
                if (river != null) {
                    riverDTO.setRiverName(river.getName());
                }
                // 99 marks "no class yet". It sits above any real class, so it also sorts no-data
                // rivers last.
                riverDTO.setSynthesizeDecide(99L);
                lastMonthDTO.setSynthesizeDecide(99L);
                v.forEach(t -> {
                    FractureSurfaceData data = currentMonthDataMap.get(t.getObjectid());
                    // The equals(99) clause is needed because a sentinel of 99 would never be less
                    // than a real class. For example, sections with classes 2, 4 and 3 move the
                    // value 99→2→4 and leave it at 4.
                    if (data != null && data.getSynthesizeDecide() != null && (riverDTO.getSynthesizeDecide() < data.getSynthesizeDecide() || riverDTO.getSynthesizeDecide().equals(99L))){
                        riverDTO.setSynthesizeDecide(data.getSynthesizeDecide());
                    }
                    FractureSurfaceData lastMonthData = lastMonthDataMap.get(t.getObjectid());
                    if (lastMonthData != null && lastMonthData.getSynthesizeDecide()!=null && (lastMonthDTO.getSynthesizeDecide()< lastMonthData.getSynthesizeDecide() || lastMonthDTO.getSynthesizeDecide().equals(99L))){
                        lastMonthDTO.setSynthesizeDecide(lastMonthData.getSynthesizeDecide());
                    }
                });
                // Both values are set at the sentinel step and only ever replaced with non-null
                // classes, so this branch always runs. 1 means a lower class than last month, 3 a
                // higher one, and 2 the same.
                if(riverDTO.getSynthesizeDecide() != null && lastMonthDTO.getSynthesizeDecide() != null) {
                    if (riverDTO.getSynthesizeDecide() < lastMonthDTO.getSynthesizeDecide()) {
                        riverDTO.setChange(1);
                    } else if (riverDTO.getSynthesizeDecide() > lastMonthDTO.getSynthesizeDecide()) {
                        riverDTO.setChange(3);
                    } else {
                        riverDTO.setChange(2);
                    }
                }
            });
            dtos.forEach(t->{
                // Sentinel rivers are labelled as having no data; any other class is mapped
                // through StandardEnum and suffixed with 类.
                if(t.getSynthesizeDecide().equals(99L)){
                    t.setSynthesizeDecideName("暂无数据");
                }else{
                    t.setSynthesizeDecideName(StandardEnum.getStandardValue(t.getSynthesizeDecide())+"类");
                }
            });
            // Ascending order puts the best class first. List.sort is stable, so rivers with equal
            // classes keep the order in which the grouping map yielded them.
            dtos.sort(Comparator.comparing(t->t.getSynthesizeDecide()));
        }
        return dtos;
    }

    /**
     * Passes through whatever the data service's latest-time query returns, with no conversion.
     */
    @Override
    public Long getLatestTime() {
        return fractureSurfaceDataService.selectLatestTime();
    }
}
