/*
 * Builds water-level reports for stations whose monitor type equals the water-level literal. There
 * are three report granularities: a daily series from raw readings, a monthly series from day
 * aggregates and a yearly series from month aggregates. A separate method returns a seven-day list
 * with day-over-day trends for one station. Each report method parses the requested period into a
 * half-open [start, end) window, loads the matching stations and creates one StatisticReportDTO
 * per requested station that exists. It then queries readings or aggregates for those stations and
 * attaches values by station key. The injected mappers are the only state, and nothing is kept
 * between calls.
 */
package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelMonthYearRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.WaterLevelReportDailyRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;
import com.valdanix.xihu.hms.api.dto.response.TimeValueDTO;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDayDTO;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.WaterLevelData;
import com.valdanix.xihu.hms.dao.entity.WaterLevelDay;
import com.valdanix.xihu.hms.dao.entity.WaterLevelMonth;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelDataMapper;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelDayMapper;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelMonthMapper;
import com.valdanix.xihu.hms.service.WaterLevelStatisticService;
import com.valdanix.xihu.hms.util.DoubleUtils;
import com.valdanix.xihu.hms.util.TimeValueUtils;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Registered as a Spring bean and reached through the WaterLevelStatisticService interface.
 */
@Service
public class WaterLevelStatisticServiceImpl implements WaterLevelStatisticService {
    
    /**
     * Stations are read by every method; the other three mappers each feed one granularity: raw
     * readings, day aggregates and month aggregates.
     */
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    
    @Resource
    private WaterLevelDayMapper waterLevelDayMapper;

    @Resource
    private WaterLevelMonthMapper waterLevelMonthMapper;

    @Resource
    private WaterLevelDataMapper waterLevelDataMapper;
    
    @Override
    public List<StatisticReportDTO> reportDaily(WaterLevelReportDailyRequestDTO req) {
        // The report day runs from 08:00 of the given yyyy-MM-dd date to 08:00 the next day, so a
        // reading at 07:59 lands in the previous day's report. Input in any other form makes the
        // parse throw DateTimeParseException.
        LocalDateTime startTime = LocalDateTime.parse(req.getYearMonthDay() + " 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        LocalDateTime endTime = startTime.plusDays(1);
        List<StatisticReportDTO> dtos = new ArrayList<>();
        // Only stations of the water-level monitor type are loaded, so a requested code of another
        // type finds no entry and is skipped below.
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorType, "水位"));
        // Keyed by station code, because the daily request carries codes while the monthly and
        // yearly requests carry ids.
        Map<String, HydrologyStation> hydrologyStationMap = null != hydrologyStations ?
                hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getCode, t -> t)) : new HashMap<>();
        // Result order follows the request's code list, and codes with no station produce no DTO.
        // Daily DTOs start with an empty list and receive only readings that exist; no empty time
        // slots are pre-filled.
        req.getStaCodeList().forEach(t -> {
            StatisticReportDTO dto = new StatisticReportDTO();
            HydrologyStation h = hydrologyStationMap.get(t);
            if(h != null){
                dto.setName(h.getName());
                dto.setId(h.getId());
                dto.setCode(h.getCode());
                dto.setDataList(new ArrayList<>());
                dtos.add(dto);
            }
        });
        // If a code is requested twice, two DTOs are added but this map keeps the first, so only
        // that one receives readings.
        Map<String, StatisticReportDTO> dtoMap = dtos.stream().collect(Collectors.toMap(StatisticReportDTO::getCode, t -> t, (t1, t2) -> t1));
        // Readings are queried for every requested code, including unknown ones; those rows are
        // discarded by the lookup below.
        List<WaterLevelData> waterLevelDataList = waterLevelDataMapper.selectList(new LambdaQueryWrapper<WaterLevelData>()
                .in(WaterLevelData::getSiteCode, req.getStaCodeList())
                .ge(WaterLevelData::getDateTimestamp, startTime)
                .lt(WaterLevelData::getDateTimestamp, endTime)
                .orderByAsc(WaterLevelData::getDateTimestamp));
        if(!CollectionUtils.isEmpty(waterLevelDataList)){
            // Readings are grouped per site code, and a group whose code has no DTO is ignored.
            waterLevelDataList.stream().collect(Collectors.groupingBy(WaterLevelData::getSiteCode)).forEach((k,v) -> {
                StatisticReportDTO dto = dtoMap.get(k);
                if (dto == null) {
                    return;
                }
                List<TimeValueDTO> dataList = dto.getDataList();
                // Readings sharing a timestamp collapse to the first one seen. The values of this
                // map come out in no time order, which is why each list is sorted afterwards.
                Map<LocalDateTime, WaterLevelData> dataMap = v.stream().collect(Collectors.toMap(WaterLevelData::getDateTimestamp, t -> t, (t1,t2) -> t1));
                for (WaterLevelData waterLevelData : dataMap.values()) {
                    TimeValueDTO timeValueDTO = new TimeValueDTO();
                    timeValueDTO.setTime(waterLevelData.getDateTimestamp());
                    timeValueDTO.setValue(DoubleUtils.fixNumber(waterLevelData.getValue(), 2));
                    dataList.add(timeValueDTO);
                }
            });
            // Sorts each station's points by time, leaving empty lists untouched.
            for (StatisticReportDTO dto : dtos) {
                if(dto.getDataList().size() > 0){
                    List<TimeValueDTO> collect = dto.getDataList().stream().sorted(Comparator.comparing(TimeValueDTO::getTime)).collect(Collectors.toList());
                    dto.setDataList(collect);
                }
            }
        }
        // Stations are in request order, each with its readings in ascending time.
        return dtos;
    }

    @Override
    public List<StatisticReportDTO> reportMonthly(WaterLevelMonthYearRequestDTO req) {
        // Input is expected as yyyy-MM: appending -01 gives midnight on the first of the month,
        // and the window ends at midnight on the first of the next month.
        LocalDateTime startTime = LocalDateTime.parse(req.getYearMonthDay() + "-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        LocalDateTime endTime = startTime.plusMonths(1);
        List<StatisticReportDTO> dtos = new ArrayList<>();
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorType, "水位"));
        // Keyed by station id to match the id list in the request; duplicate ids keep the first
        // station.
        Map<Long, HydrologyStation> hydrologyStationMap = null != hydrologyStations ?
                hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getId, t -> t, (t1, t2) -> t1)) : new HashMap<>();
        req.getStaIdList().forEach(t -> {
            StatisticReportDTO dto = new StatisticReportDTO();
            HydrologyStation h = hydrologyStationMap.get(t);
            if(h != null){
                dto.setName(h.getName());
                dto.setId(h.getId());
                dto.setCode(h.getCode());
                // Slots are pre-generated by TimeValueUtils for the window with step argument 2.
                // Aggregates are later matched to them by exact time, so a day record whose
                // stcTime equals no slot time never appears.
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime, endTime, 2));
                dtos.add(dto);
            }
        });
        // A duplicated requested id yields two DTOs, but only the first is filled.
        Map<Long, StatisticReportDTO> dtoMap = dtos.stream().collect(Collectors.toMap(StatisticReportDTO::getId, t -> t, (t1, t2) -> t1));
        List<WaterLevelDay> waterLevelDayList = waterLevelDayMapper.selectList(new LambdaQueryWrapper<WaterLevelDay>()
                .in(WaterLevelDay::getHydStaId, req.getStaIdList())
                .ge(WaterLevelDay::getStcTime, startTime)
                .lt(WaterLevelDay::getStcTime, endTime));
        if(!CollectionUtils.isEmpty(waterLevelDayList)){
            waterLevelDayList.stream().collect(Collectors.groupingBy(WaterLevelDay::getHydStaId)).forEach((k,v) -> {
                StatisticReportDTO dto = dtoMap.get(k);
                if (dto == null) {
                    return;
                }
                List<TimeValueDTO> dataList = dto.getDataList();
                // Each day aggregate is keyed by its stcTime so that slot times can be used as
                // lookup keys.
                Map<LocalDateTime, WaterLevelDay> dataMap = v.stream().collect(Collectors.toMap(WaterLevelDay::getStcTime, t -> t));
                // Only slots with a matching aggregate get an average value; the rest keep
                // whatever the generator set.
                dataList.forEach(f -> {
                    if (dataMap.get(f.getTime()) != null) {
                        f.setValue(DoubleUtils.fixNumber(dataMap.get(f.getTime()).getAvgValue(), 2));
                    }
                });
            });
        }
        return dtos;
    }

    @Override
    public List<StatisticReportDTO> reportYear(WaterLevelMonthYearRequestDTO req) {
        // Input is expected as yyyy, and the window covers the whole calendar year from midnight
        // on January 1.
        LocalDateTime startTime = LocalDateTime.parse(req.getYearMonthDay() + "-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        LocalDateTime endTime = startTime.plusYears(1);
        List<StatisticReportDTO> dtos = new ArrayList<>();
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorType, "水位"));
        Map<Long, HydrologyStation> hydrologyStationMap = null != hydrologyStations ?
                hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getId, t -> t, (t1, t2) -> t1)) : new HashMap<>();
        req.getStaIdList().forEach(t -> {
            StatisticReportDTO dto = new StatisticReportDTO();
            HydrologyStation h = hydrologyStationMap.get(t);
            if(h != null){
                dto.setName(h.getName());
                dto.setId(h.getId());
                dto.setCode(h.getCode());
                // Same slot approach as the monthly report, but with step argument 3 and month
                // aggregates as the source.
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime, endTime, 3));
                dtos.add(dto);
            }
        });
        Map<Long, StatisticReportDTO> dtoMap = dtos.stream().collect(Collectors.toMap(StatisticReportDTO::getId, t -> t, (t1, t2) -> t1));
        // Despite its name, this list holds month aggregates for the requested ids within the
        // year.
        List<WaterLevelMonth> waterLevelDayList = waterLevelMonthMapper.selectList(new LambdaQueryWrapper<WaterLevelMonth>()
                .in(WaterLevelMonth::getHydStaId, req.getStaIdList())
                .ge(WaterLevelMonth::getStcTime, startTime)
                .lt(WaterLevelMonth::getStcTime, endTime));
        // When no aggregates exist, every DTO is returned with its generated slots unchanged.
        if(!CollectionUtils.isEmpty(waterLevelDayList)){
            waterLevelDayList.stream().collect(Collectors.groupingBy(WaterLevelMonth::getHydStaId)).forEach((k,v) -> {
                StatisticReportDTO dto = dtoMap.get(k);
                if (dto == null) {
                    return;
                }
                List<TimeValueDTO> dataList = dto.getDataList();
                Map<LocalDateTime, WaterLevelMonth> dataMap = v.stream().collect(Collectors.toMap(WaterLevelMonth::getStcTime, t -> t));
                dataList.forEach(f -> {
                    if (dataMap.get(f.getTime()) != null) {
                        f.setValue(DoubleUtils.fixNumber(dataMap.get(f.getTime()).getAvgValue(), 2));
                    }
                });
            });
        }
        return dtos;
    }

    @Override
    public List<WaterLevelDayDTO> sevenDayData(String code, LocalDateTime sTime) {
        // A missing code or date is rejected with UnifiedException before any query runs.
        if(code == null){
            throw new UnifiedException("请输入水位站code");
        }
        if(sTime == null){
            throw new UnifiedException("请输入日期");
        }
        // eTime is seven days before sTime, so the query window is [sTime minus 7 days, sTime).
        // With sTime at midnight this covers the seven days before sTime and excludes sTime's own
        // day.
        LocalDateTime eTime = sTime.minusDays(7);
        // The station is looked up by code alone, without the monitor-type filter used elsewhere;
        // an unknown code is rejected.
        HydrologyStation hydrologyStation = hydrologyStationMapper.selectOne(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getCode, code));
        if(hydrologyStation == null){
            throw new UnifiedException("请输入正确的水位站code");
        }
        List<WaterLevelDayDTO> list = new ArrayList<>();
        List<WaterLevelDay> waterLevelDays = waterLevelDayMapper.selectList(new LambdaQueryWrapper<WaterLevelDay>()
                .eq(WaterLevelDay::getHydStaId, hydrologyStation.getId())
                .ge(WaterLevelDay::getStcTime, eTime)
                .lt(WaterLevelDay::getStcTime, sTime)
                .orderByAsc(WaterLevelDay::getStcTime));
        // All water-level stations are loaded only to fill name and code on each DTO.
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorType, "水位"));
        Map<Long, HydrologyStation> hydrologyStationMap = hydrologyStations.stream().filter(f -> f.getId() != null).collect(Collectors.toMap(f -> f.getId(), Function.identity(), (f1, f2) -> f1));
        if (!CollectionUtils.isEmpty(waterLevelDays)) {
            waterLevelDays.forEach(w -> {
                WaterLevelDayDTO dto = new WaterLevelDayDTO();
                // Copies the properties the entity and DTO share, such as stcTime and avgValue,
                // before trend and station fields are added.
                BeanUtils.copyProperties(w, dto);
                // The record exactly one day earlier is fetched with its own query, so one extra
                // query runs per day found. The first day's predecessor lies outside the seven-day
                // window and is still found this way.
                WaterLevelDay waterLevelDay = waterLevelDayMapper.selectOne(new LambdaQueryWrapper<WaterLevelDay>()
                        .eq(WaterLevelDay::getHydStaId, w.getHydStaId())
                        .eq(WaterLevelDay::getStcTime, w.getStcTime().minusDays(1)));
                // Trend compares this day's average with the previous day's. A higher value gives
                // 1, a lower one gives -1 and an equal one gives 0; for example, 3.20 after 3.15
                // gives 1. If the previous record or either average is missing, no trend is set
                // here.
                if(waterLevelDay != null && waterLevelDay.getAvgValue() != null && w.getAvgValue() != null){
                    if (waterLevelDay.getAvgValue() < w.getAvgValue()){
                        dto.setTrend(1);
                    }else if(waterLevelDay.getAvgValue() > w.getAvgValue()){
                        dto.setTrend(-1);
                    }else {
                        dto.setTrend(0);
                    }
                }
                // All days belong to one station, so every DTO gets the same name and code. If
                // that station is not of the water-level type, they stay unset.
                if(hydrologyStationMap.containsKey(w.getHydStaId())){
                    if (null != hydrologyStationMap.get(w.getHydStaId())) {
                        dto.setHydStaName(hydrologyStationMap.get(w.getHydStaId()).getName());
                        dto.setHydStaCode(hydrologyStationMap.get(w.getHydStaId()).getCode());
                    }
                 }
                list.add(dto);
            });
        }
        // Days come back in ascending stcTime order from the query, or as an empty list when the
        // station has no day records in the window.
        return list;
    }
}
