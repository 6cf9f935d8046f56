/*
 * Builds rainfall statistic reports for requested stations: each public method loads every station
 * with a fixed monitor type and creates one StatisticReportDTO per requested station found there.
 * It seeds that DTO's data list with time slots from TimeValueUtils over a half-open window, then
 * queries stored rainfall rows in the same window and copies each row's value into the slot whose
 * time equals the row's timestamp. The year reports read day and month aggregates by station id,
 * the monthly report reads day aggregates by id, and the daily report reads raw readings by
 * station code. Slots without a matching row keep whatever TimeValueUtils put there, and rows at
 * other times are ignored.
 */
package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.api.dto.request.RainFallReportDailyRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.RainFallReportMonthlyRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.StaYearReportStatisticRequest;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;
import com.valdanix.xihu.hms.api.dto.response.TimeValueDTO;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.RainFallData;
import com.valdanix.xihu.hms.dao.entity.RainFallDay;
import com.valdanix.xihu.hms.dao.entity.RainFallMonth;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.RainFallDataMapper;
import com.valdanix.xihu.hms.dao.mapper.RainFallDayMapper;
import com.valdanix.xihu.hms.dao.mapper.RainFallMonthMapper;
import com.valdanix.xihu.hms.service.RainFallStatisticService;
import com.valdanix.xihu.hms.util.TimeValueUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class RainFallStatisticServiceImpl implements RainFallStatisticService {

    /**
     * Mappers are the only fields; every call builds its own lists and maps, so no report state is
     * kept between calls.
     */
    @Resource
    private RainFallDayMapper rainFallDayMapper;
    @Resource
    private RainFallMonthMapper rainFallMonthMapper;
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private RainFallDataMapper rainFallDataMapper;

    @Override
    public List<StatisticReportDTO> yearReportDay(StaYearReportStatisticRequest req) {
        List<StatisticReportDTO>dtos=new ArrayList<>();
        // A year Y becomes Y-01-01T00:00 and endTime is one year later; with the ge/lt filters
        // below, a row stamped exactly at the next year's first instant is excluded. A year string
        // that does not fit the yyyy part of the pattern makes parse throw DateTimeParseException.
        LocalDateTime startTime=LocalDateTime.parse(req.getYear()+"-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        LocalDateTime endTime=startTime.plusYears(1);
        // Only stations of this monitor type can enter the report, so a requested id of another
        // type finds no map entry and is skipped in the loop below.
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量"));
        // Duplicate station ids keep the first row; a null query result falls back to an empty
        // map, which drops every requested id.
        Map<Long, HydrologyStation> hydrologyStationMap = hydrologyStations!=null?hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getId, t -> t, (t1, t2) -> t1)):new HashMap<>();
        req.getStaIdList().forEach(t->{
            StatisticReportDTO dto = new StatisticReportDTO();
            HydrologyStation h = hydrologyStationMap.get(t);
            if(h!=null){
                dto.setName(h.getName());
                dto.setId(h.getId());
                dto.setCode(h.getCode());
                // Slots come from TimeValueUtils with argument 2; a day row is only used if its
                // stcTime equals one of these slot times exactly.
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime,endTime,2));
                dtos.add(dto);
            }

        });

        // A repeated id adds two DTOs with the same id; the first one is kept in this map.
        Map<Long, StatisticReportDTO> dtoMap = dtos.stream().collect(Collectors.toMap(StatisticReportDTO::getId, t -> t, (t1, t2) -> t1));
        // The filter uses the whole requested id list, not just ids that produced a DTO, so rows
        // can arrive for stations the null check below skips.
        List<RainFallDay> days = rainFallDayMapper.selectList(new LambdaQueryWrapper<RainFallDay>()
                .in(RainFallDay::getHydStaId, req.getStaIdList())
                .ge(RainFallDay::getStcTime, startTime)
                .lt(RainFallDay::getStcTime, endTime));
        if(!CollectionUtils.isEmpty(days)){
            days.stream().collect(Collectors.groupingBy(RainFallDay::getHydStaId)).forEach((k,v)->{
                StatisticReportDTO s = dtoMap.get(k);
                if(s==null){
                    return;
                }
                List<TimeValueDTO> timeValueDTOS = s.getDataList();
                // This map has no merge function, so two day rows with the same stcTime for one
                // station make toMap throw IllegalStateException.
                Map<LocalDateTime, RainFallDay> tmpMap = v.stream().collect(Collectors.toMap(RainFallDay::getStcTime,t->t));
                timeValueDTOS.forEach(p->{
                    RainFallDay rainFallDay = tmpMap.get(p.getTime());
                    if(rainFallDay!=null){
                        p.setValue(rainFallDay.getAvgValue());
                    }
                });
            });

        }
        // Order follows the request list; a repeated id yields a second DTO whose slots are never
        // filled, because only the first one is reachable through dtoMap.
        return dtos;
    }

    @Override
    public List<StatisticReportDTO> yearReportMonth(StaYearReportStatisticRequest req) {
        List<StatisticReportDTO>dtos=new ArrayList<>();
        // Same yearly window as yearReportDay: from Y-01-01T00:00 inclusive to the next year's
        // start exclusive.
        LocalDateTime startTime=LocalDateTime.parse(req.getYear()+"-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        LocalDateTime endTime=startTime.plusYears(1);
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量"));
        Map<Long, HydrologyStation> hydrologyStationMap = hydrologyStations!=null?hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getId, t -> t, (t1, t2) -> t1)):new HashMap<>();
        req.getStaIdList().forEach(t->{
            StatisticReportDTO dto = new StatisticReportDTO();
            HydrologyStation h = hydrologyStationMap.get(t);
            if(h!=null){
                dto.setName(h.getName());
                dto.setId(h.getId());
                dto.setCode(h.getCode());
                // Month reports seed slots with argument 3 and fill them from month aggregate rows
                // instead of day rows.
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime,endTime,3));
                dtos.add(dto);
            }

        });

        // As in yearReportDay, a repeated id keeps its first DTO here.
        Map<Long, StatisticReportDTO> dtoMap = dtos.stream().collect(Collectors.toMap(StatisticReportDTO::getId, t -> t, (t1, t2) -> t1));
        // The month rows are filtered by the same id list and window, so months of other years
        // never match.
        List<RainFallMonth> months = rainFallMonthMapper.selectList(new LambdaQueryWrapper<RainFallMonth>()
                .in(RainFallMonth::getHydStaId, req.getStaIdList())
                .ge(RainFallMonth::getStcTime, startTime)
                .lt(RainFallMonth::getStcTime, endTime));
        if(!CollectionUtils.isEmpty(months)){
            months.stream().collect(Collectors.groupingBy(RainFallMonth::getHydStaId)).forEach((k,v)->{
                StatisticReportDTO s = dtoMap.get(k);
                if(s==null){
                    return;
                }
                List<TimeValueDTO> timeValueDTOS = s.getDataList();
                // As with day rows, two month rows sharing an stcTime for one station make toMap
                // throw IllegalStateException.
                Map<LocalDateTime, RainFallMonth> tmpMap = v.stream().collect(Collectors.toMap(RainFallMonth::getStcTime,t->t));
                timeValueDTOS.forEach(p->{
                    RainFallMonth rainFallMonth = tmpMap.get(p.getTime());
                    if(rainFallMonth!=null){
                        p.setValue(rainFallMonth.getAvgValue());
                    }
                });
            });

        }
        return dtos;
    }

    @Override
    public List<StatisticReportDTO> reportDaily(RainFallReportDailyRequestDTO req) {
        // yearMonthDay must be yyyy-MM-dd; the window runs from 08:00 on that day to 08:00 the
        // next day, e.g. day D gives [D 08:00, D+1 08:00).
        LocalDateTime startTime=LocalDateTime.parse(req.getYearMonthDay()+" 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        LocalDateTime endTime=startTime.plusDays(1);
        List<StatisticReportDTO>dtos=new ArrayList<>();
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量"));
        // Keyed by code with no merge function, so two stations of this type sharing a code make
        // toMap throw IllegalStateException before any DTO is built.
        Map<String, HydrologyStation> hydrologyStationMap = hydrologyStations!=null?hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getCode, t -> t)):new HashMap<>();
        // The daily report is addressed by station code rather than id, and the slots are seeded
        // with argument 1.
        req.getStaCodeList().forEach(t->{
            StatisticReportDTO dto = new StatisticReportDTO();
            HydrologyStation h = hydrologyStationMap.get(t);
            if(h!=null){
                dto.setName(h.getName());
                dto.setId(h.getId());
                dto.setCode(h.getCode());
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime,endTime,1));
                dtos.add(dto);
            }

        });

        // A code repeated in the request keeps its first DTO here, leaving later copies unfilled.
        Map<String, StatisticReportDTO> dtoMap = dtos.stream().collect(Collectors.toMap(StatisticReportDTO::getCode, t -> t,(t1,t2)->t1));
        // Raw readings are matched on site code and dateTimestamp rather than on station id and
        // stcTime.
        List<RainFallData> rainFallDataList = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
                .in(RainFallData::getSiteCode, req.getStaCodeList())
                .ge(RainFallData::getDateTimestamp, startTime)
                .lt(RainFallData::getDateTimestamp, endTime));
        if(!CollectionUtils.isEmpty(rainFallDataList)){
            rainFallDataList.stream().collect(Collectors.groupingBy(RainFallData::getSiteCode)).forEach((k,v)->{
                StatisticReportDTO dto = dtoMap.get(k);
                if(dto==null){
                    return;
                }
                List<TimeValueDTO> dataList = dto.getDataList();
                // Unlike the aggregate maps, duplicate timestamps here keep the first reading
                // instead of throwing.
                Map<LocalDateTime, RainFallData> dataMap = v.stream().collect(Collectors.toMap(RainFallData::getDateTimestamp,t->t,(t1,t2)->t1));
                dataList.forEach(f->{
                    if(dataMap.get(f.getTime())!=null){
                        f.setValue(dataMap.get(f.getTime()).getValue());
                    }
                });
            });

        }
        return dtos;
    }

    @Override
    public List<StatisticReportDTO> reportMonthly(RainFallReportMonthlyRequestDTO req) {
        // "-01" is appended, so yearMonthDay must be yyyy-MM; month M of year Y gives [Y-M-01
        // 00:00, first day of the next month 00:00), and plusMonths carries December into January
        // of the next year.
        LocalDateTime startTime=LocalDateTime.parse(req.getYearMonthDay()+"-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        LocalDateTime endTime=startTime.plusMonths(1);
        List<StatisticReportDTO>dtos=new ArrayList<>();
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量"));
        Map<Long, HydrologyStation> hydrologyStationMap = hydrologyStations!=null?hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getId,t->t,(t1,t2)->t1)):new HashMap<>();
        req.getStaIdList().forEach(t->{
            StatisticReportDTO dto = new StatisticReportDTO();
            HydrologyStation h = hydrologyStationMap.get(t);
            if(h!=null){
                dto.setName(h.getName());
                dto.setId(h.getId());
                dto.setCode(h.getCode());
                // Uses argument 2 like yearReportDay, but over one month, and fills the slots from
                // day aggregate rows.
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime,endTime,2));
                dtos.add(dto);
            }

        });

        // As in yearReportDay, a repeated id keeps its first DTO here.
        Map<Long, StatisticReportDTO> dtoMap = dtos.stream().collect(Collectors.toMap(StatisticReportDTO::getId,t->t,(t1,t2)->t1));

        // Day aggregates are limited to the requested ids and the month window; rows for ids
        // without a DTO are skipped by the null check below.
        List<RainFallDay> rainFallDayList = rainFallDayMapper.selectList(new LambdaQueryWrapper<RainFallDay>()
                .in(RainFallDay::getHydStaId, req.getStaIdList())
                .ge(RainFallDay::getStcTime, startTime)
                .lt(RainFallDay::getStcTime, endTime));

        if(!CollectionUtils.isEmpty(rainFallDayList)){
            rainFallDayList.stream().collect(Collectors.groupingBy(RainFallDay::getHydStaId)).forEach((k,v)->{
                StatisticReportDTO dto = dtoMap.get(k);
                if(dto==null){
                    return;
                }
                List<TimeValueDTO> dataList = dto.getDataList();
                // No merge function: two day rows with the same stcTime for one station make toMap
                // throw IllegalStateException.
                Map<LocalDateTime, RainFallDay> dataMap = v.stream().collect(Collectors.toMap(RainFallDay::getStcTime,t->t));
                dataList.forEach(f->{
                      if(dataMap.get(f.getTime())!=null){
                          f.setValue(dataMap.get(f.getTime()).getAvgValue());
                      }
                });
            });

        }
        // Order follows the request id list, with ids not found among the loaded stations left
        // out.
        return dtos;
    }
}
