/*
 * Builds time-series reports of rainfall, flow and water level for hydrology stations.
 * multiStation compares several stations over one period, while singleStation and its export
 * variant singleStation2 compare several periods of one station, and findSiteEveryDayData lists
 * the stored rows of one station over a single day. Each report method first lays out empty time
 * slots for the period. It then queries the hourly, daily or monthly table chosen by the time type
 * over a half-open window [start, end) and copies values into the slots whose time matches a row
 * exactly. Hourly rainfall and water level come from raw reading tables keyed by station code,
 * while hourly flow and all daily and monthly data come from tables keyed by station id.
 * singleStation2 labels its slots with strings from generateTimeValue2 and rebuilds each full
 * timestamp from the label before matching.
 */
package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.SingleStationStatisticRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.StaConstrastStatisticRequest;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationEveryDayDataDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataDTO;
import com.valdanix.xihu.hms.api.dto.response.SingleStationStatisticDTO;
import com.valdanix.xihu.hms.api.dto.response.SingleStationStatisticExportDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;
import com.valdanix.xihu.hms.api.dto.response.TimeValueDTO;
import com.valdanix.xihu.hms.api.dto.response.TimeValueDTO2;
import com.valdanix.xihu.hms.api.dto.response.WaterLevelDataDTO;
import com.valdanix.xihu.hms.dao.entity.FluxDay;
import com.valdanix.xihu.hms.dao.entity.FluxHour;
import com.valdanix.xihu.hms.dao.entity.FluxMonth;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.RainFallData;
import com.valdanix.xihu.hms.dao.entity.RainFallDay;
import com.valdanix.xihu.hms.dao.entity.RainFallMonth;
import com.valdanix.xihu.hms.dao.entity.WaterLevelData;
import com.valdanix.xihu.hms.dao.entity.WaterLevelDay;
import com.valdanix.xihu.hms.dao.entity.WaterLevelMonth;
import com.valdanix.xihu.hms.dao.mapper.FluxHourMapper;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.RainFallDataMapper;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelDataMapper;
import com.valdanix.xihu.hms.service.ConstrastStatisticService;
import com.valdanix.xihu.hms.service.FluxDayService;
import com.valdanix.xihu.hms.service.FluxHourService;
import com.valdanix.xihu.hms.service.FluxMonthService;
import com.valdanix.xihu.hms.service.RainFallDataService;
import com.valdanix.xihu.hms.service.RainFallDayService;
import com.valdanix.xihu.hms.service.RainFallMonthService;
import com.valdanix.xihu.hms.service.WaterLevelDataService;
import com.valdanix.xihu.hms.service.WaterLevelDayService;
import com.valdanix.xihu.hms.service.WaterLevelMonthService;
import com.valdanix.xihu.hms.util.DoubleUtils;
import com.valdanix.xihu.hms.util.TimeValueUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ConstrastStatisticServiceImpl implements ConstrastStatisticService {

    /**
     * Each service field is used only through getBaseMapper() with a LambdaQueryWrapper. The
     * rainfall and water-level Data services read raw readings keyed by site code and
     * dateTimestamp, while the Day, Month and flux services read aggregated rows keyed by hydStaId
     * and stcTime.
     */
    @Resource
    private RainFallDataService rainFallDataService;
    @Resource
    private WaterLevelDataService waterLevelDataService;
    @Resource
    private RainFallDayService rainFallDayService;
    @Resource
    private WaterLevelDayService waterLevelDayService;
    @Resource
    private RainFallMonthService rainFallMonthService;
    @Resource
    private WaterLevelMonthService waterLevelMonthService;
    /**
     * Resolves station ids to names and codes. multiStation loads every station of one monitor
     * type with it, and the other methods load one station by id.
     */
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    /**
     * Hourly flow comes from an aggregated table keyed by station id. Hourly rainfall and water
     * level are read instead from the raw reading tables by station code.
     */
    @Resource
    private FluxHourService fluxHourService;
    @Resource
    private FluxDayService fluxDayService;
    @Resource
    private FluxMonthService fluxMonthService;
    /**
     * These three mappers serve only findSiteEveryDayData, through their selectSiteEveryDayData
     * queries.
     */
    @Resource
    private WaterLevelDataMapper waterLevelDataMapper;
    @Resource
    private RainFallDataMapper rainFallDataMapper;
    @Resource
    private FluxHourMapper fluxHourMapper;

    /**
     * Builds one report per requested id that belongs to a station of the requested monitor type,
     * in staIdList order. Ids that match no such station are skipped without error. All stations
     * share one window starting at req.getTime(), and the values for all of them come from a
     * single query against the hourly, daily or monthly table chosen by timeType.
     */
    @Override
    public List<StatisticReportDTO> multiStation(StaConstrastStatisticRequest req) {
        // dtos is the return value. Through dtoMap it is also what the fill steps below write
        // into, since both hold the same report objects.
        List<StatisticReportDTO> dtos = new ArrayList<>();
        LocalDateTime startTime;
        LocalDateTime endTime;
        // Time type 1 is a day starting at hour 08 of the given date, type 2 a month, and any
        // other value a year. Only the hour is set here, so minutes and seconds of req.getTime()
        // carry over. Every window is half-open, which is why the queries below use ge start and
        // lt end. Example: a start at 08:00 gives an end at 08:00 the next day.
        if (req.getTimeType() == 1) {
            startTime = req.getTime().withHour(8);
            endTime = startTime.plusDays(1);
        } else if (req.getTimeType() == 2) {
            startTime = req.getTime();
            endTime = startTime.plusMonths(1);
        } else {
            startTime = req.getTime();
            endTime = startTime.plusYears(1);
        }
        // The hourly rainfall and water-level tables are keyed by station code, not id.
        // staCodeList feeds their in(...) filter, and staCodeIdMap leads a grouped code back to
        // its report id.
        List<String> staCodeList = new ArrayList<>();
        Map<String, Long> staCodeIdMap = new HashMap<>();
        // Loads every station of the requested monitor type in one query rather than one query per
        // id. A requested id whose station has a different monitor type is therefore treated as
        // missing.
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorType, req.getMonitorType()));

        // Indexes stations by id, keeping the first on a repeated id. A null result falls back to
        // an empty map, which makes every requested id be skipped and the method return an empty
        // list.
        Map<Long, HydrologyStation> hydrologyStationMap = hydrologyStations != null ?
                hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getId, t -> t, (t1, t2) -> t1)) : new HashMap<>();

        // Walks the requested ids in order, so the returned list follows staIdList. Each found
        // station records its code for the hourly queries. If two requested stations share a code,
        // staCodeIdMap keeps the later one, and readings for that code go to the later station's
        // report.
        req.getStaIdList().forEach(t -> {
            StatisticReportDTO dto = new StatisticReportDTO();
            HydrologyStation h = hydrologyStationMap.get(t);
            if (h != null) {
                dto.setName(h.getName());
                dto.setId(h.getId());
                // The slots come from TimeValueUtils.generateTimeValueBeforeNow for the same
                // window and time type. The fill loops below only set values on these slot objects
                // and never add slots, except in the hourly water-level branch, which replaces the
                // list.
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime, endTime, req.getTimeType()));
                dtos.add(dto);
                staCodeList.add(h.getCode());
                staCodeIdMap.put(h.getCode(), h.getId());
            }
        });
        // An id repeated in staIdList yields two reports with the same id; the first one is kept
        // in this map.
        Map<Long, StatisticReportDTO> dtoMap = dtos.stream().collect(Collectors.toMap(StatisticReportDTO::getId, t -> t, (t1, t2) -> t1));
        // Returning when no station matched skips every data query. As a result, the in(...)
        // conditions below always receive a non-empty id or code collection.
        if (dtos.isEmpty()) {
            return dtos;
        }
        // Chooses the tables by the monitor type literal. A type other than "雨量", "流量" or "水位"
        // returns the reports with their generated slots and no values set.
        if (req.getMonitorType().equals("雨量")) {
            if (req.getTimeType().equals(1)) {
                // Hourly rainfall reads raw readings filtered by station code and by timestamp in
                // [startTime, endTime). Nothing is pre-aggregated for this case.
                List<RainFallData> hours = rainFallDataService.getBaseMapper().selectList(new LambdaQueryWrapper<RainFallData>()
                        .in(RainFallData::getSiteCode, staCodeList)
                        .ge(RainFallData::getDateTimestamp, startTime)
                        .lt(RainFallData::getDateTimestamp, endTime));
                if (!CollectionUtils.isEmpty(hours)) {
                    // Rows are grouped by site code and mapped back to their report through
                    // staCodeIdMap and then dtoMap. A reading reaches a slot only when its
                    // timestamp equals the slot time exactly, so a reading between two slot times
                    // is not shown.
                    hours.stream().collect(Collectors.groupingBy(RainFallData::getSiteCode)).forEach((k, v) -> {
                        Long id = staCodeIdMap.get(k);
                        StatisticReportDTO s = dtoMap.get(id);
                        // The slot list is changed in place. dtoMap and dtos hold the same report
                        // object, so the values appear in the returned list.
                        List<TimeValueDTO> timeValueDTOS = s.getDataList();
                        // Collectors.toMap without a merge function throws IllegalStateException
                        // if one station has two readings with the same timestamp.
                        Map<LocalDateTime, RainFallData> tmpMap = v.stream().collect(Collectors.toMap(RainFallData::getDateTimestamp, t -> t));
                        timeValueDTOS.forEach(p -> {
                            RainFallData hour = tmpMap.get(p.getTime());
                            if (hour != null) {
                                // The rainfall reading is copied unchanged. Only the hourly flow
                                // branch passes its values through DoubleUtils.fixNumber with 2.
                                p.setValue(hour.getValue());
                            }
                        });
                    });
                }
            } else if (req.getTimeType().equals(2)) {
                // Daily and monthly tables are queried by the ids of the reports built above, so
                // every row finds its report in dtoMap.
                List<RainFallDay> days = rainFallDayService.getBaseMapper().selectList(new LambdaQueryWrapper<RainFallDay>()
                        .in(RainFallDay::getHydStaId, dtoMap.keySet())
                        .ge(RainFallDay::getStcTime, startTime)
                        .lt(RainFallDay::getStcTime, endTime));
                // Daily rainfall rows carry the station id, so the group key leads to the report
                // in dtoMap directly. Each matched slot receives the row's avgValue unchanged.
                if (!CollectionUtils.isEmpty(days)) {
                    days.stream().collect(Collectors.groupingBy(RainFallDay::getHydStaId)).forEach((k, v) -> {
                        StatisticReportDTO s = dtoMap.get(k);
                        List<TimeValueDTO> timeValueDTOS = s.getDataList();
                        Map<LocalDateTime, RainFallDay> tmpMap = v.stream().collect(Collectors.toMap(RainFallDay::getStcTime, t -> t));
                        timeValueDTOS.forEach(p -> {
                            RainFallDay day = tmpMap.get(p.getTime());
                            if (day != null) {
                                p.setValue(day.getAvgValue());
                            }
                        });
                    });
                }
            } else {
                // A yearly report reads the monthly table, one row per station and month. Rows are
                // matched to slots by stcTime, and avgValue is copied unchanged.
                List<RainFallMonth> months = rainFallMonthService.getBaseMapper().selectList(new LambdaQueryWrapper<RainFallMonth>()
                        .in(RainFallMonth::getHydStaId, dtoMap.keySet())
                        .ge(RainFallMonth::getStcTime, startTime)
                        .lt(RainFallMonth::getStcTime, endTime));
                if (!CollectionUtils.isEmpty(months)) {
                    months.stream().collect(Collectors.groupingBy(RainFallMonth::getHydStaId)).forEach((k, v) -> {
                        StatisticReportDTO s = dtoMap.get(k);
                        List<TimeValueDTO> timeValueDTOS = s.getDataList();
                        Map<LocalDateTime, RainFallMonth> tmpMap = v.stream().collect(Collectors.toMap(RainFallMonth::getStcTime, t -> t));
                        timeValueDTOS.forEach(p -> {
                            RainFallMonth month = tmpMap.get(p.getTime());
                            if (month != null) {
                                p.setValue(month.getAvgValue());
                            }
                        });
                    });
                }
            }
        } else if (req.getMonitorType().equals("流量")) {
            if (req.getTimeType().equals(1)) {
                // Hourly flow is read from the aggregated hourly table by station id, not from raw
                // readings by code. staCodeList and staCodeIdMap play no part in this branch.
                List<FluxHour> hours = fluxHourService.getBaseMapper().selectList(new LambdaQueryWrapper<FluxHour>()
                        .in(FluxHour::getHydStaId, dtoMap.keySet())
                        .ge(FluxHour::getStcTime, startTime)
                        .lt(FluxHour::getStcTime, endTime));
                if (!CollectionUtils.isEmpty(hours)) {
                    hours.stream().collect(Collectors.groupingBy(FluxHour::getHydStaId)).forEach((k, v) -> {
                        StatisticReportDTO s = dtoMap.get(k);
                        List<TimeValueDTO> timeValueDTOS = s.getDataList();
                        Map<LocalDateTime, FluxHour> tmpMap = v.stream().collect(Collectors.toMap(FluxHour::getStcTime, t -> t));
                        timeValueDTOS.forEach(p -> {
                            FluxHour hour = tmpMap.get(p.getTime());
                            if (hour != null) {
                                // In this method, only hourly flow values go through
                                // DoubleUtils.fixNumber with 2. The daily and monthly flow
                                // averages below are copied unchanged.
                                p.setValue(DoubleUtils.fixNumber(hour.getAvgValue(), 2));
                            }
                        });
                    });
                }
            } else if (req.getTimeType().equals(2)) {
                // Daily flow follows the same id-keyed scheme as daily rainfall. A repeated
                // stcTime for one station makes toMap throw IllegalStateException.
                List<FluxDay> days = fluxDayService.getBaseMapper().selectList(new LambdaQueryWrapper<FluxDay>()
                        .in(FluxDay::getHydStaId, dtoMap.keySet())
                        .ge(FluxDay::getStcTime, startTime)
                        .lt(FluxDay::getStcTime, endTime));
                if (!CollectionUtils.isEmpty(days)) {
                    days.stream().collect(Collectors.groupingBy(FluxDay::getHydStaId)).forEach((k, v) -> {
                        StatisticReportDTO s = dtoMap.get(k);
                        List<TimeValueDTO> timeValueDTOS = s.getDataList();
                        Map<LocalDateTime, FluxDay> tmpMap = v.stream().collect(Collectors.toMap(FluxDay::getStcTime, t -> t));
                        timeValueDTOS.forEach(p -> {
                            FluxDay day = tmpMap.get(p.getTime());
                            if (day != null) {
                                p.setValue(day.getAvgValue());
                            }
                        });
                    });
                }
            } else {
                // Monthly flow rows fill a yearly report, one slot per matching stcTime.
                List<FluxMonth> months = fluxMonthService.getBaseMapper().selectList(new LambdaQueryWrapper<FluxMonth>()
                        .in(FluxMonth::getHydStaId, dtoMap.keySet())
                        .ge(FluxMonth::getStcTime, startTime)
                        .lt(FluxMonth::getStcTime, endTime));
                if (!CollectionUtils.isEmpty(months)) {
                    months.stream().collect(Collectors.groupingBy(FluxMonth::getHydStaId)).forEach((k, v) -> {
                        StatisticReportDTO s = dtoMap.get(k);
                        List<TimeValueDTO> timeValueDTOS = s.getDataList();
                        Map<LocalDateTime, FluxMonth> tmpMap = v.stream().collect(Collectors.toMap(FluxMonth::getStcTime, t -> t));
                        timeValueDTOS.forEach(p -> {
                            FluxMonth month = tmpMap.get(p.getTime());
                            if (month != null) {
                                p.setValue(month.getAvgValue());
                            }
                        });
                    });
                }
            }

        } else if (req.getMonitorType().equals("水位")) {
            if (req.getTimeType().equals(1)) {
                // Hourly water level works differently from every other branch. It does not fill
                // the generated slots but builds a new list from every raw reading in the window
                // and replaces the station's slots with it.
                List<WaterLevelData> hours = waterLevelDataService.getBaseMapper().selectList(new LambdaQueryWrapper<WaterLevelData>()
                        .in(WaterLevelData::getSiteCode, staCodeList)
                        .ge(WaterLevelData::getDateTimestamp, startTime)
                        .lt(WaterLevelData::getDateTimestamp, endTime));
                if (!CollectionUtils.isEmpty(hours)) {
                    hours.stream().collect(Collectors.groupingBy(WaterLevelData::getSiteCode)).forEach((k, v) -> {
                        Long id = staCodeIdMap.get(k);
                        StatisticReportDTO s = dtoMap.get(id);
                        // Each reading becomes its own point with its exact timestamp and its
                        // value passed through fixNumber with 2. Readings off the hour are
                        // therefore kept, and the point count equals the reading count.
                        List<TimeValueDTO> dataList = new ArrayList<>();
                        for (WaterLevelData waterLevelData : v) {
                            TimeValueDTO timeValueDTO = new TimeValueDTO();
                            timeValueDTO.setTime(waterLevelData.getDateTimestamp());
                            timeValueDTO.setValue(DoubleUtils.fixNumber(waterLevelData.getValue(), 2));
                            dataList.add(timeValueDTO);
                        }
                        // Sorting by time is needed because the query sets no order. A station
                        // with no readings never appears in the grouping, so it keeps its
                        // generated empty slots.
                        if (dataList.size() > 0) {
                            List<TimeValueDTO> collect = dataList.stream().sorted(Comparator.comparing(TimeValueDTO::getTime)).collect(Collectors.toList());
                            s.setDataList(collect);
                        }
                    });
                }
            } else if (req.getTimeType().equals(2)) {
                // Daily water-level averages fill a monthly report, matched on stcTime and copied
                // unchanged.
                List<WaterLevelDay> days = waterLevelDayService.getBaseMapper().selectList(new LambdaQueryWrapper<WaterLevelDay>()
                        .in(WaterLevelDay::getHydStaId, dtoMap.keySet())
                        .ge(WaterLevelDay::getStcTime, startTime)
                        .lt(WaterLevelDay::getStcTime, endTime));
                if (!CollectionUtils.isEmpty(days)) {
                    days.stream().collect(Collectors.groupingBy(WaterLevelDay::getHydStaId)).forEach((k, v) -> {
                        StatisticReportDTO s = dtoMap.get(k);
                        List<TimeValueDTO> timeValueDTOS = s.getDataList();
                        Map<LocalDateTime, WaterLevelDay> tmpMap = v.stream().collect(Collectors.toMap(WaterLevelDay::getStcTime, t -> t));
                        timeValueDTOS.forEach(p -> {
                            WaterLevelDay day = tmpMap.get(p.getTime());
                            if (day != null) {
                                p.setValue(day.getAvgValue());
                            }
                        });
                    });
                }
            } else {
                // Monthly water-level averages fill a yearly report the same way.
                List<WaterLevelMonth> months = waterLevelMonthService.getBaseMapper().selectList(new LambdaQueryWrapper<WaterLevelMonth>()
                        .in(WaterLevelMonth::getHydStaId, dtoMap.keySet())
                        .ge(WaterLevelMonth::getStcTime, startTime)
                        .lt(WaterLevelMonth::getStcTime, endTime));
                if (!CollectionUtils.isEmpty(months)) {
                    months.stream().collect(Collectors.groupingBy(WaterLevelMonth::getHydStaId)).forEach((k, v) -> {
                        StatisticReportDTO s = dtoMap.get(k);
                        List<TimeValueDTO> timeValueDTOS = s.getDataList();
                        Map<LocalDateTime, WaterLevelMonth> tmpMap = v.stream().collect(Collectors.toMap(WaterLevelMonth::getStcTime, t -> t));
                        timeValueDTOS.forEach(p -> {
                            WaterLevelMonth month = tmpMap.get(p.getTime());
                            if (month != null) {
                                p.setValue(month.getAvgValue());
                            }
                        });
                    });
                }
            }
        }
        // Returns the list built above, with values set on its slot objects in place or, for
        // hourly water level, with replaced slot lists.
        return dtos;
    }

    /**
     * Builds one report per entry of req.getTimes() for a single station, so several periods of
     * that station can be compared side by side. Each entry's format follows timeType: "yyyy" for
     * 3 (read from the monthly table), "yyyy-MM" for 2 (daily table) and "yyyy-MM-dd" for 1
     * (hourly data from 08:00 to 08:00 the next day). A timeType outside 1 to 3 adds no report and
     * returns an empty list.
     */
    @Override
    public List<SingleStationStatisticDTO> singleStation(SingleStationStatisticRequestDTO req) {
        List<SingleStationStatisticDTO> dtos = new ArrayList<>();
        // Loaded once and reused for every report's name. For hourly rainfall and water level, its
        // code selects the raw readings.
        HydrologyStation hydrologyStation = hydrologyStationMapper.selectById(req.getStaId());
        List<String> startTimes = req.getTimes();
        // The first pass only builds the reports and their slots. The data is queried in a second
        // pass per monitor type, which recomputes the same windows.
        startTimes.forEach(s -> {
            if (req.getTimeType()==3){
                // A year entry becomes its first instant, "yyyy" plus "-01-01 00:00:00", and the
                // window ends one year later, exclusive. An entry in any other shape makes
                // LocalDateTime.parse throw DateTimeParseException.
                LocalDateTime startTime = LocalDateTime.parse(s+"-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                LocalDateTime endTime = startTime.plusYears(1);
                SingleStationStatisticDTO dto = new SingleStationStatisticDTO();
                dto.setId(req.getStaId());
                dto.setName(hydrologyStation.getName());
                dto.setOptionalTime(s);
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime,endTime,req.getTimeType()));
                dtos.add(dto);
            }else if (req.getTimeType()==2){
                // A month entry "yyyy-MM" gets "-01 00:00:00", giving midnight on the first of the
                // month. The window ends one month later.
                LocalDateTime startTime = LocalDateTime.parse(s+"-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                LocalDateTime endTime = startTime.plusMonths(1);
                SingleStationStatisticDTO dto = new SingleStationStatisticDTO();
                dto.setId(req.getStaId());
                dto.setName(hydrologyStation.getName());
                dto.setOptionalTime(s);
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime,endTime,req.getTimeType()));
                dtos.add(dto);
            }else if (req.getTimeType()==1){
                // A day entry "yyyy-MM-dd" starts at 08:00:00 and ends at 08:00:00 on the next
                // date. Readings between midnight and 08:00 of the entry's own date therefore
                // belong to the previous day's window.
                LocalDateTime startTime = LocalDateTime.parse(s+" 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                LocalDateTime endTime = startTime.plusDays(1);
                SingleStationStatisticDTO dto = new SingleStationStatisticDTO();
                dto.setId(req.getStaId());
                dto.setName(hydrologyStation.getName());
                dto.setOptionalTime(s);
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime,endTime,req.getTimeType()));
                dtos.add(dto);
            }
        });

        // Keys reports by their period string, so the query results stored under the same string
        // can find them. A period listed twice in times makes toMap throw IllegalStateException.
        Map<String, SingleStationStatisticDTO> dtoMap = dtos.stream().collect(Collectors.toMap(SingleStationStatisticDTO::getOptionalTime, d -> d));
        // Each monitor type branch works in two passes. First, one query runs per period and its
        // rows are stored under the period string in the map chosen by timeType (year, month or
        // day). Then the slots are filled. Only the map for the request's timeType is ever filled,
        // and the others stay empty.
        if (req.getMonitorType().equals("水位")){
            Map<String, List<WaterLevelMonth>> year = new HashMap<>();
            Map<String, List<WaterLevelDay>> month = new HashMap<>();
            Map<String, List<WaterLevelData>> day = new HashMap<>();
            req.getTimes().forEach(s -> {
                if (req.getTimeType()==3){
                    // The windows are rebuilt exactly as in the first pass, so each query covers
                    // the same [start, end) as its report's slots.
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusYears(1);
                    List<WaterLevelMonth> waterLevelMonths = waterLevelMonthService.getBaseMapper().selectList(new LambdaQueryWrapper<WaterLevelMonth>()
                            .eq(WaterLevelMonth::getHydStaId, req.getStaId())
                            .ge(WaterLevelMonth::getStcTime, startTime)
                            .lt(WaterLevelMonth::getStcTime, endTime));
                    year.put(s,waterLevelMonths);
                }else if (req.getTimeType()==2){
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusMonths(1);
                    List<WaterLevelDay> waterLevelDays = waterLevelDayService.getBaseMapper().selectList(new LambdaQueryWrapper<WaterLevelDay>()
                            .eq(WaterLevelDay::getHydStaId,req.getStaId())
                            .ge(WaterLevelDay::getStcTime,startTime)
                            .lt(WaterLevelDay::getStcTime,endTime));
                    month.put(s,waterLevelDays);
                }else if (req.getTimeType()==1){
                    LocalDateTime startTime = LocalDateTime.parse(s+" 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusDays(1);
                    // Hourly water level reads raw readings by the station's code, not by the
                    // request's station id.
                    List<WaterLevelData> waterLevelData = waterLevelDataService.getBaseMapper().selectList(new LambdaQueryWrapper<WaterLevelData>()
                            .eq(WaterLevelData::getSiteCode, hydrologyStation.getCode())
                            .ge(WaterLevelData::getDateTimestamp, startTime)
                            .lt(WaterLevelData::getDateTimestamp, endTime));
                    day.put(s,waterLevelData);
                }
            });

            // isEmpty(year) is false as soon as one period was queried, even if its row list is
            // empty. An empty list just leaves that report's slots without values.
            if (req.getTimeType()==3){
                if (!CollectionUtils.isEmpty(year)){
                    year.forEach((k,v)->{
                        SingleStationStatisticDTO s = dtoMap.get(k);
                        List<TimeValueDTO> dataList = s.getDataList();
                        // toMap without a merge function throws IllegalStateException if two
                        // monthly rows share one stcTime. Matched slots get the monthly average
                        // passed through fixNumber with 2.
                        Map<LocalDateTime, WaterLevelMonth> monthMap = v.stream().collect(Collectors.toMap(WaterLevelMonth::getStcTime, vs -> vs));
                        dataList.forEach(d->{
                            if (monthMap.get(d.getTime())!=null){
                                d.setValue(DoubleUtils.fixNumber(monthMap.get(d.getTime()).getAvgValue(),2));
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==2){
                if (!CollectionUtils.isEmpty(month)){
                    month.forEach((k,v)->{
                        SingleStationStatisticDTO s = dtoMap.get(k);
                        List<TimeValueDTO> dataList = s.getDataList();
                        // Daily rows are matched to slots by exact stcTime, and their averages
                        // pass through fixNumber with 2.
                        Map<LocalDateTime, WaterLevelDay> dayMap = v.stream().collect(Collectors.toMap(WaterLevelDay::getStcTime, vcts -> vcts));
                        dataList.forEach(d->{
                            if (dayMap.get(d.getTime())!=null){
                                d.setValue(DoubleUtils.fixNumber(dayMap.get(d.getTime()).getAvgValue(),2));
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==1){
                if (!CollectionUtils.isEmpty(day)){
                    // As in multiStation, hourly water level replaces the generated slots with the
                    // sorted raw readings. Here a period with no readings yields an empty list v,
                    // skips the replacement and keeps its generated slots.
                    day.forEach((k,v)->{
                        SingleStationStatisticDTO s = dtoMap.get(k);
                        List<TimeValueDTO> dataList = new ArrayList<>();
                        for (WaterLevelData waterLevelData : v) {
                            TimeValueDTO timeValueDTO = new TimeValueDTO();
                            timeValueDTO.setTime(waterLevelData.getDateTimestamp());
                            timeValueDTO.setValue(DoubleUtils.fixNumber(waterLevelData.getValue(),2));
                            dataList.add(timeValueDTO);
                        }
                        if (dataList.size()>0){
                            List<TimeValueDTO> collect = dataList.stream().sorted(Comparator.comparing(TimeValueDTO::getTime)).collect(Collectors.toList());
                            s.setDataList(collect);
                        }
                    });
                }
            }
        }else if (req.getMonitorType().equals("雨量")){
            // Same two-pass scheme as the water-level branch. Only the hourly case differs: raw
            // rainfall readings fill the generated slots by exact timestamp instead of replacing
            // them.
            Map<String, List<RainFallMonth>> year = new HashMap<>();
            Map<String, List<RainFallDay>> month = new HashMap<>();
            Map<String, List<RainFallData>> day = new HashMap<>();
            req.getTimes().forEach(s -> {
                if (req.getTimeType()==3){
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusYears(1);
                    List<RainFallMonth> rainFallMonths = rainFallMonthService.getBaseMapper().selectList(new LambdaQueryWrapper<RainFallMonth>()
                            .eq(RainFallMonth::getHydStaId, req.getStaId())
                            .ge(RainFallMonth::getStcTime, startTime)
                            .lt(RainFallMonth::getStcTime, endTime));
                    year.put(s,rainFallMonths);
                }else if (req.getTimeType()==2){
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusMonths(1);
                    List<RainFallDay> rainFallDays = rainFallDayService.getBaseMapper().selectList(new LambdaQueryWrapper<RainFallDay>()
                            .eq(RainFallDay::getHydStaId, req.getStaId())
                            .ge(RainFallDay::getStcTime,startTime)
                            .lt(RainFallDay::getStcTime,endTime));
                    month.put(s,rainFallDays);
                }else if (req.getTimeType()==1){
                    LocalDateTime startTime = LocalDateTime.parse(s+" 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusDays(1);
                    // Hourly rainfall, like hourly water level, is selected by station code and
                    // raw dateTimestamp.
                    List<RainFallData> rainFallData = rainFallDataService.getBaseMapper().selectList(new LambdaQueryWrapper<RainFallData>()
                            .eq(RainFallData::getSiteCode,hydrologyStation.getCode())
                            .ge(RainFallData::getDateTimestamp,startTime)
                            .lt(RainFallData::getDateTimestamp,endTime));
                    day.put(s,rainFallData);
                }
            });

            if (req.getTimeType()==3){
                if (!CollectionUtils.isEmpty(year)){
                    year.forEach((k,v)->{
                        SingleStationStatisticDTO s = dtoMap.get(k);
                        List<TimeValueDTO> dataList = s.getDataList();
                        Map<LocalDateTime, RainFallMonth> monthMap = v.stream().collect(Collectors.toMap(RainFallMonth::getStcTime, vs -> vs));
                        dataList.forEach(d->{
                            if (monthMap.get(d.getTime())!=null){
                                d.setValue(DoubleUtils.fixNumber(monthMap.get(d.getTime()).getAvgValue(),2));
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==2){
                if (!CollectionUtils.isEmpty(month)){
                    month.forEach((k,v)->{
                        SingleStationStatisticDTO s = dtoMap.get(k);
                        List<TimeValueDTO> dataList = s.getDataList();
                        Map<LocalDateTime, RainFallDay> dayMap = v.stream().collect(Collectors.toMap(RainFallDay::getStcTime, vcts -> vcts));
                        dataList.forEach(d->{
                            if (dayMap.get(d.getTime())!=null){
                                d.setValue(DoubleUtils.fixNumber(dayMap.get(d.getTime()).getAvgValue(),2));
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==1){
                if (!CollectionUtils.isEmpty(day)){
                    day.forEach((k,v)->{
                        SingleStationStatisticDTO s = dtoMap.get(k);
                        List<TimeValueDTO> dataList = s.getDataList();
                        // Readings whose timestamp differs from every slot time are left out. Two
                        // readings with the same timestamp make toMap throw IllegalStateException.
                        Map<LocalDateTime, RainFallData> dayMap = v.stream().collect(Collectors.toMap(RainFallData::getDateTimestamp, ts -> ts));
                        dataList.forEach(d->{
                            if (dayMap.get(d.getTime())!=null){
                                d.setValue(DoubleUtils.fixNumber(dayMap.get(d.getTime()).getValue(), 2));
                            }
                        });
                    });
                }
            }

        }else if (req.getMonitorType().equals("流量")){
            // Flow reads the aggregated tables by station id for every time type, including
            // hourly, so the station code is not used in this branch.
            Map<String, List<FluxMonth>> year = new HashMap<>();
            Map<String, List<FluxDay>> month = new HashMap<>();
            Map<String, List<FluxHour>> day = new HashMap<>();
            req.getTimes().forEach(s -> {
                if (req.getTimeType()==3){
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusYears(1);
                    List<FluxMonth> FluxMonths = fluxMonthService.getBaseMapper().selectList(new LambdaQueryWrapper<FluxMonth>()
                            .eq(FluxMonth::getHydStaId, req.getStaId())
                            .ge(FluxMonth::getStcTime, startTime)
                            .lt(FluxMonth::getStcTime, endTime));
                    year.put(s,FluxMonths);
                }else if (req.getTimeType()==2){
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusMonths(1);
                    List<FluxDay> fluxDays = fluxDayService.getBaseMapper().selectList(new LambdaQueryWrapper<FluxDay>()
                            .eq(FluxDay::getHydStaId, req.getStaId())
                            .ge(FluxDay::getStcTime, startTime)
                            .lt(FluxDay::getStcTime, endTime));
                    month.put(s,fluxDays);
                }else if (req.getTimeType()==1){
                    LocalDateTime startTime = LocalDateTime.parse(s+" 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusDays(1);
                    // Hourly flow rows come from the aggregated hourly table, keyed by hydStaId
                    // and stcTime over the 08:00-to-08:00 window.
                    List<FluxHour> fluxHours = fluxHourService.getBaseMapper().selectList(new LambdaQueryWrapper<FluxHour>()
                            .eq(FluxHour::getHydStaId, req.getStaId())
                            .ge(FluxHour::getStcTime, startTime)
                            .lt(FluxHour::getStcTime, endTime));
                    day.put(s,fluxHours);
                }
            });

            if (req.getTimeType()==3){
                if (!CollectionUtils.isEmpty(year)){
                    year.forEach((k,v)->{
                        SingleStationStatisticDTO s = dtoMap.get(k);
                        List<TimeValueDTO> dataList = s.getDataList();
                        Map<LocalDateTime, FluxMonth> monthMap = v.stream().collect(Collectors.toMap(FluxMonth::getStcTime, vs -> vs));
                        dataList.forEach(d->{
                            if (monthMap.get(d.getTime())!=null){
                                d.setValue(DoubleUtils.fixNumber(monthMap.get(d.getTime()).getAvgValue(),2));
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==2){
                if (!CollectionUtils.isEmpty(month)){
                    month.forEach((k,v)->{
                        SingleStationStatisticDTO s = dtoMap.get(k);
                        List<TimeValueDTO> dataList = s.getDataList();
                        Map<LocalDateTime, FluxDay> dayMap = v.stream().collect(Collectors.toMap(FluxDay::getStcTime, vcts -> vcts));
                        dataList.forEach(d->{
                            if (dayMap.get(d.getTime())!=null){
                                d.setValue(DoubleUtils.fixNumber(dayMap.get(d.getTime()).getAvgValue(),2));
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==1){
                if (!CollectionUtils.isEmpty(day)){
                    day.forEach((k,v)->{
                        SingleStationStatisticDTO s = dtoMap.get(k);
                        List<TimeValueDTO> dataList = s.getDataList();
                        Map<LocalDateTime, FluxHour> dayMap = v.stream().collect(Collectors.toMap(FluxHour::getStcTime, ts -> ts));
                        dataList.forEach(d->{
                            if (dayMap.get(d.getTime())!=null) {
                                // Every flow value in this method passes through fixNumber with 2,
                                // as do the other value types here.
                                d.setValue(DoubleUtils.fixNumber(dayMap.get(d.getTime()).getAvgValue(), 2));
                            }
                        });
                    });
                }
            }
        }

        // Reports keep the order of req.getTimes(), since the fill steps reach them through dtoMap
        // and never reorder dtos.
        return dtos;
    }

    /**
     * Runs the same queries and windows as singleStation, but each report carries TimeValueDTO2
     * slots from generateTimeValue2. Their time is a string label (HH:mm:ss, MM-dd or MM) rather
     * than a timestamp, so before matching, each slot's full timestamp is rebuilt from the
     * report's period string and the label. Values are treated differently too: only flow goes
     * through fixNumber, while rainfall and water level are copied unchanged.
     */
    @Override
    public List<SingleStationStatisticExportDTO> singleStation2(SingleStationStatisticRequestDTO req) {
        List<SingleStationStatisticExportDTO> dtos = new ArrayList<>();
        HydrologyStation hydrologyStation = hydrologyStationMapper.selectById(req.getStaId());
        List<String> startTimes = req.getTimes();
        startTimes.forEach(s -> {
            if (req.getTimeType()==3){
                LocalDateTime startTime = LocalDateTime.parse(s+"-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                LocalDateTime endTime = startTime.plusYears(1);
                SingleStationStatisticExportDTO dto = new SingleStationStatisticExportDTO();
                dto.setId(req.getStaId());
                dto.setName(hydrologyStation.getName());
                dto.setOptionalTime(s);
                // Slots come from generateTimeValue2 rather than TimeValueUtils. Its loop stops at
                // the current time, so a period still in progress gets fewer slots.
                dto.setDataList(generateTimeValue2(startTime,endTime,req.getTimeType()));
                dtos.add(dto);
            }else if (req.getTimeType()==2){
                LocalDateTime startTime = LocalDateTime.parse(s+"-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                LocalDateTime endTime = startTime.plusMonths(1);
                SingleStationStatisticExportDTO dto = new SingleStationStatisticExportDTO();
                dto.setId(req.getStaId());
                dto.setName(hydrologyStation.getName());
                dto.setOptionalTime(s);
                dto.setDataList(generateTimeValue2(startTime,endTime,req.getTimeType()));
                dtos.add(dto);
            }else if (req.getTimeType()==1){
                LocalDateTime startTime = LocalDateTime.parse(s+" 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                LocalDateTime endTime = startTime.plusDays(1);
                SingleStationStatisticExportDTO dto = new SingleStationStatisticExportDTO();
                dto.setId(req.getStaId());
                dto.setName(hydrologyStation.getName());
                dto.setOptionalTime(s);
                dto.setDataList(generateTimeValue2(startTime,endTime,req.getTimeType()));
                dtos.add(dto);
            }
        });

        // Keys the export reports by period string, just as singleStation does. A repeated period
        // makes toMap throw IllegalStateException.
        Map<String, SingleStationStatisticExportDTO> dtoMap = dtos.stream().collect(Collectors.toMap(SingleStationStatisticExportDTO::getOptionalTime, d -> d));
        if (req.getMonitorType().equals("水位")){
            Map<String, List<WaterLevelMonth>> year = new HashMap<>();
            Map<String, List<WaterLevelDay>> month = new HashMap<>();
            Map<String, List<WaterLevelData>> day = new HashMap<>();
            req.getTimes().forEach(s -> {
                if (req.getTimeType()==3){
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusYears(1);
                    List<WaterLevelMonth> waterLevelMonths = waterLevelMonthService.getBaseMapper().selectList(new LambdaQueryWrapper<WaterLevelMonth>()
                            .eq(WaterLevelMonth::getHydStaId, req.getStaId())
                            .ge(WaterLevelMonth::getStcTime, startTime)
                            .lt(WaterLevelMonth::getStcTime, endTime));
                    year.put(s,waterLevelMonths);
                }else if (req.getTimeType()==2){
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusMonths(1);
                    List<WaterLevelDay> waterLevelDays = waterLevelDayService.getBaseMapper().selectList(new LambdaQueryWrapper<WaterLevelDay>()
                            .eq(WaterLevelDay::getHydStaId,req.getStaId())
                            .ge(WaterLevelDay::getStcTime,startTime)
                            .lt(WaterLevelDay::getStcTime,endTime));
                    month.put(s,waterLevelDays);
                }else if (req.getTimeType()==1){
                    LocalDateTime startTime = LocalDateTime.parse(s+" 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusDays(1);
                    // Hourly water level again reads raw readings by station code. Unlike
                    // singleStation, these readings are matched onto hourly slots rather than
                    // listed one by one.
                    List<WaterLevelData> waterLevelData = waterLevelDataService.getBaseMapper().selectList(new LambdaQueryWrapper<WaterLevelData>()
                            .eq(WaterLevelData::getSiteCode, hydrologyStation.getCode())
                            .ge(WaterLevelData::getDateTimestamp, startTime)
                            .lt(WaterLevelData::getDateTimestamp, endTime));
                    day.put(s,waterLevelData);
                }
            });

            if (req.getTimeType()==3){
                if (!CollectionUtils.isEmpty(year)){
                    year.forEach((k,v)->{
                        SingleStationStatisticExportDTO s = dtoMap.get(k);
                        List<TimeValueDTO2> dataList = s.getDataList();
                        Map<LocalDateTime, WaterLevelMonth> monthMap = v.stream().collect(Collectors.toMap(WaterLevelMonth::getStcTime, vs -> vs));
                        dataList.forEach(d->{
                            // Rebuilds the month's first instant from the year entry and the "MM"
                            // label. For a year entry Y and label "03" the string is Y + "-03-01
                            // 00:00:00", which matches the stcTime of that monthly row.
                            String slotTime = s.getOptionalTime() + "-" + d.getTime() + "-01 00:00:00";
                            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            // A slot gets a value only when a monthly row has exactly that
                            // stcTime, and the average is copied unchanged.
                            if (monthMap.get(LocalDateTime.parse(slotTime,df))!=null){
                                d.setValue(monthMap.get(LocalDateTime.parse(slotTime,df)).getAvgValue());
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==2){
                if (!CollectionUtils.isEmpty(month)){
                    month.forEach((k,v)->{
                        SingleStationStatisticExportDTO s = dtoMap.get(k);
                        List<TimeValueDTO2> dataList = s.getDataList();
                        Map<LocalDateTime, WaterLevelDay> dayMap = v.stream().collect(Collectors.toMap(WaterLevelDay::getStcTime, vcts -> vcts));
                        dataList.forEach(d->{
                            // The year comes from the first four characters of the "yyyy-MM"
                            // period, and the month and day from the "MM-dd" label. Label "07-15"
                            // in a period starting with Y therefore becomes Y + "-07-15 00:00:00".
                            String slotTime = s.getOptionalTime().substring(0,4) + "-" + d.getTime() + " 00:00:00";
                            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            if (dayMap.get(LocalDateTime.parse(slotTime,df))!=null){
                                d.setValue(dayMap.get(LocalDateTime.parse(slotTime,df)).getAvgValue());
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==1){
                if (!CollectionUtils.isEmpty(day)){
                    day.forEach((k,v)->{
                        SingleStationStatisticExportDTO s = dtoMap.get(k);
                        List<TimeValueDTO2> dataList = s.getDataList();
                        Map<LocalDateTime, WaterLevelData> dayMap = v.stream().collect(Collectors.toMap(WaterLevelData::getDateTimestamp, ts -> ts));
                        // Example: in period P, the label "07:00:00" compares lower than
                        // "08:00:00", so it is looked up on the date after P at 07:00:00, the last
                        // hour of the 08:00-to-08:00 window. The label "09:00:00" stays on P. The
                        // string comparison is valid because labels are zero-padded and of fixed
                        // width.
                        dataList.forEach(d->{
                            // The hour label "HH:mm:ss" is appended to the "yyyy-MM-dd" period,
                            // or to the next date for labels before 08:00, giving "yyyy-MM-dd HH:mm:ss".
                            String slotTime = (d.getTime().compareTo("08:00:00") < 0 ? LocalDate.parse(s.getOptionalTime()).plusDays(1).toString() : s.getOptionalTime()) + " " + d.getTime();
                            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            // Matching is exact, so a raw water-level reading that does not fall
                            // on a whole hour of the window does not appear in this export,
                            // although singleStation lists it.
                            if (dayMap.get(LocalDateTime.parse(slotTime,df))!=null){
                                // The raw reading is copied as it is, not passed through
                                // fixNumber.
                                d.setValue(dayMap.get(LocalDateTime.parse(slotTime,df)).getValue());
                            }
                        });
                    });
                }
            }
        }else if (req.getMonitorType().equals("雨量")){
            // Rainfall export uses the same period-keyed maps and label rebuilding as the
            // water-level export, and copies values unchanged.
            Map<String, List<RainFallMonth>> year = new HashMap<>();
            Map<String, List<RainFallDay>> month = new HashMap<>();
            Map<String, List<RainFallData>> day = new HashMap<>();
            req.getTimes().forEach(s -> {
                if (req.getTimeType()==3){
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusYears(1);
                    List<RainFallMonth> rainFallMonths = rainFallMonthService.getBaseMapper().selectList(new LambdaQueryWrapper<RainFallMonth>()
                            .eq(RainFallMonth::getHydStaId, req.getStaId())
                            .ge(RainFallMonth::getStcTime, startTime)
                            .lt(RainFallMonth::getStcTime, endTime));
                    year.put(s,rainFallMonths);
                }else if (req.getTimeType()==2){
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusMonths(1);
                    List<RainFallDay> rainFallDays = rainFallDayService.getBaseMapper().selectList(new LambdaQueryWrapper<RainFallDay>()
                            .eq(RainFallDay::getHydStaId, req.getStaId())
                            .ge(RainFallDay::getStcTime,startTime)
                            .lt(RainFallDay::getStcTime,endTime));
                    month.put(s,rainFallDays);
                }else if (req.getTimeType()==1){
                    LocalDateTime startTime = LocalDateTime.parse(s+" 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusDays(1);
                    List<RainFallData> rainFallData = rainFallDataService.getBaseMapper().selectList(new LambdaQueryWrapper<RainFallData>()
                            .eq(RainFallData::getSiteCode,hydrologyStation.getCode())
                            .ge(RainFallData::getDateTimestamp,startTime)
                            .lt(RainFallData::getDateTimestamp,endTime));
                    day.put(s,rainFallData);
                }
            });

            if (req.getTimeType()==3){
                if (!CollectionUtils.isEmpty(year)){
                    year.forEach((k,v)->{
                        SingleStationStatisticExportDTO s = dtoMap.get(k);
                        List<TimeValueDTO2> dataList = s.getDataList();
                        Map<LocalDateTime, RainFallMonth> monthMap = v.stream().collect(Collectors.toMap(RainFallMonth::getStcTime, vs -> vs));
                        dataList.forEach(d->{
                            String slotTime = s.getOptionalTime() + "-" + d.getTime() + "-01 00:00:00";
                            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            // Monthly rainfall averages match only when their stcTime is the
                            // rebuilt first-of-month midnight.
                            if (monthMap.get(LocalDateTime.parse(slotTime,df))!=null){
                                d.setValue(monthMap.get(LocalDateTime.parse(slotTime,df)).getAvgValue());
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==2){
                if (!CollectionUtils.isEmpty(month)){
                    month.forEach((k,v)->{
                        SingleStationStatisticExportDTO s = dtoMap.get(k);
                        List<TimeValueDTO2> dataList = s.getDataList();
                        Map<LocalDateTime, RainFallDay> dayMap = v.stream().collect(Collectors.toMap(RainFallDay::getStcTime, vcts -> vcts));
                        dataList.forEach(d->{
                            // Daily labels are joined to the period's year, so a row with a time
                            // other than midnight never matches.
                            String slotTime = s.getOptionalTime().substring(0,4) + "-" + d.getTime() + " 00:00:00";
                            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            if (dayMap.get(LocalDateTime.parse(slotTime,df))!=null){
                                d.setValue(dayMap.get(LocalDateTime.parse(slotTime,df)).getAvgValue());
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==1){
                if (!CollectionUtils.isEmpty(day)){
                    day.forEach((k,v)->{
                        SingleStationStatisticExportDTO s = dtoMap.get(k);
                        List<TimeValueDTO2> dataList = s.getDataList();
                        Map<LocalDateTime, RainFallData> dayMap = v.stream().collect(Collectors.toMap(RainFallData::getDateTimestamp, ts -> ts));
                        dataList.forEach(d->{
                            // Labels before 08:00:00 belong to the next date, as in the
                            // water-level export.
                            String slotTime = (d.getTime().compareTo("08:00:00") < 0 ? LocalDate.parse(s.getOptionalTime()).plusDays(1).toString() : s.getOptionalTime()) + " " + d.getTime();
                            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            if (dayMap.get(LocalDateTime.parse(slotTime,df))!=null){
                                // The raw rainfall value is copied as stored, unlike
                                // singleStation, which passes it through fixNumber with 2.
                                d.setValue(dayMap.get(LocalDateTime.parse(slotTime,df)).getValue());
                            }
                        });
                    });
                }
            }

        }else if (req.getMonitorType().equals("流量")){
            // Flow export reads the aggregated tables by station id for every time type, and every
            // value it sets passes through fixNumber with 2.
            Map<String, List<FluxMonth>> year = new HashMap<>();
            Map<String, List<FluxDay>> month = new HashMap<>();
            Map<String, List<FluxHour>> day = new HashMap<>();
            req.getTimes().forEach(s -> {
                if (req.getTimeType()==3){
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusYears(1);
                    List<FluxMonth> FluxMonths = fluxMonthService.getBaseMapper().selectList(new LambdaQueryWrapper<FluxMonth>()
                            .eq(FluxMonth::getHydStaId, req.getStaId())
                            .ge(FluxMonth::getStcTime, startTime)
                            .lt(FluxMonth::getStcTime, endTime));
                    year.put(s,FluxMonths);
                }else if (req.getTimeType()==2){
                    LocalDateTime startTime = LocalDateTime.parse(s+"-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusMonths(1);
                    List<FluxDay> fluxDays = fluxDayService.getBaseMapper().selectList(new LambdaQueryWrapper<FluxDay>()
                            .eq(FluxDay::getHydStaId, req.getStaId())
                            .ge(FluxDay::getStcTime, startTime)
                            .lt(FluxDay::getStcTime, endTime));
                    month.put(s,fluxDays);
                }else if (req.getTimeType()==1){
                    LocalDateTime startTime = LocalDateTime.parse(s+" 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    LocalDateTime endTime = startTime.plusDays(1);
                    List<FluxHour> fluxHours = fluxHourService.getBaseMapper().selectList(new LambdaQueryWrapper<FluxHour>()
                            .eq(FluxHour::getHydStaId, req.getStaId())
                            .ge(FluxHour::getStcTime, startTime)
                            .lt(FluxHour::getStcTime, endTime));
                    day.put(s,fluxHours);
                }
            });

            if (req.getTimeType()==3){
                if (!CollectionUtils.isEmpty(year)){
                    year.forEach((k,v)->{
                        SingleStationStatisticExportDTO s = dtoMap.get(k);
                        List<TimeValueDTO2> dataList = s.getDataList();
                        Map<LocalDateTime, FluxMonth> monthMap = v.stream().collect(Collectors.toMap(FluxMonth::getStcTime, vs -> vs));
                        dataList.forEach(d->{
                            String slotTime = s.getOptionalTime() + "-" + d.getTime() + "-01 00:00:00";
                            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            if (monthMap.get(LocalDateTime.parse(slotTime,df))!=null){
                                d.setValue(DoubleUtils.fixNumber(monthMap.get(LocalDateTime.parse(slotTime,df)).getAvgValue(),2));
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==2){
                if (!CollectionUtils.isEmpty(month)){
                    month.forEach((k,v)->{
                        SingleStationStatisticExportDTO s = dtoMap.get(k);
                        List<TimeValueDTO2> dataList = s.getDataList();
                        Map<LocalDateTime, FluxDay> dayMap = v.stream().collect(Collectors.toMap(FluxDay::getStcTime, vcts -> vcts));
                        dataList.forEach(d->{
                            String slotTime = s.getOptionalTime().substring(0,4) + "-" + d.getTime() + " 00:00:00";
                            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            if (dayMap.get(LocalDateTime.parse(slotTime,df))!=null){
                                d.setValue(DoubleUtils.fixNumber(dayMap.get(LocalDateTime.parse(slotTime,df)).getAvgValue(),2));
                            }
                        });
                    });
                }
            }else if (req.getTimeType()==1){
                if (!CollectionUtils.isEmpty(day)){
                    day.forEach((k,v)->{
                        SingleStationStatisticExportDTO s = dtoMap.get(k);
                        List<TimeValueDTO2> dataList = s.getDataList();
                        Map<LocalDateTime, FluxHour> dayMap = v.stream().collect(Collectors.toMap(FluxHour::getStcTime, ts -> ts));
                        dataList.forEach(d->{
                            // The hourly flow slot rebuilds its timestamp with the same
                            // before-08:00 rule, then matches stcTime of the hourly table.
                            String slotTime = (d.getTime().compareTo("08:00:00") < 0 ? LocalDate.parse(s.getOptionalTime()).plusDays(1).toString() : s.getOptionalTime()) + " " + d.getTime();
                            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                            if (dayMap.get(LocalDateTime.parse(slotTime,df))!=null) {
                                d.setValue(DoubleUtils.fixNumber(dayMap.get(LocalDateTime.parse(slotTime,df)).getAvgValue(), 2));
                            }
                        });
                    });
                }
            }
        }

        // Reports keep the order of req.getTimes(). Each slot holds a value only where a row
        // matched its rebuilt timestamp, and null otherwise.
        return dtos;
    }

    // Empty slots up to now, labelled by hour, day or month depending on type
    private List<TimeValueDTO2> generateTimeValue2(LocalDateTime startTime, LocalDateTime endTime, Integer type) {
        List<TimeValueDTO2> dtos = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        // The loop stops at endTime or at the current moment, whichever comes first, so no future
        // slots are produced and a start at or after now gives an empty list. Example: type 1 from
        // 08:00 to 08:00 next day, fully in the past, gives 24 labels from "08:00:00" through
        // "23:00:00" and then "00:00:00" through "07:00:00".
        while (startTime.isBefore(endTime) && startTime.isBefore(now)) {
            TimeValueDTO2 timeValueDTO = new TimeValueDTO2();
            // Each slot starts empty, and callers overwrite the value only where a row matches.
            timeValueDTO.setValue(null);
            // Labels drop the year, and for hours also the date, so callers must rebuild the full
            // timestamp from the report's period. A type other than 1, 2 or 3 leaves the label
            // unset.
            if (type==1){
                timeValueDTO.setTime(startTime.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            }else if (type==2){
                timeValueDTO.setTime(startTime.format(DateTimeFormatter.ofPattern("MM-dd")));
            }else if (type==3){
                timeValueDTO.setTime(startTime.format(DateTimeFormatter.ofPattern("MM")));
            }
            dtos.add(timeValueDTO);
            // Any type other than 1 or 2 steps by month. Type 3 from the first of a year therefore
            // yields up to twelve labels, "01" to "12", and type 2 yields one "MM-dd" label per
            // day of the month.
            if (type==1) {
                startTime = startTime.plusHours(1);
            } else if (type == 2) {
                startTime = startTime.plusDays(1);
            } else {
                startTime = startTime.plusMonths(1);
            }
        }
        return dtos;
    }

    /**
     * Lists the stored rows for one station over one day starting at startTime, converted into one
     * DTO shape. Type 1 selects water level, 2 rainfall and 3 hourly flow; any other non-null type
     * returns an empty list.
     */
    @Override
    public List<HydrologyStationEveryDayDataDTO> findSiteEveryDayData(Long siteId, String startTime, Integer type) {
        // A null type is rejected with UnifiedException before the date is parsed.
        if (type==null){
            throw new UnifiedException("请输入类型");
        }

        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

        // startTime must match "yyyy-MM-dd HH:mm:ss" exactly, or LocalDateTime.parse throws
        // DateTimeParseException. The window passed to the mappers runs from startTime to
        // startTime plus one day, with no hour adjustment, unlike the 08:00 windows of the report
        // methods.
        LocalDateTime parse = LocalDateTime.parse(startTime, dateTimeFormatter);

        List<HydrologyStationEveryDayDataDTO> list = new ArrayList<>();
        if (type==1){

            // Water-level rows are looked up by station code. A missing station, or one whose code
            // is null, yields an empty list rather than an error.
            HydrologyStation hydrologyStation = hydrologyStationMapper.selectById(siteId);
            if (hydrologyStation!=null&&hydrologyStation.getCode()!=null){
                List<WaterLevelDataDTO> waterLevelData = waterLevelDataMapper.selectSiteEveryDayData(hydrologyStation.getCode(), parse, parse.plusDays(1));
                if (!CollectionUtils.isEmpty(waterLevelData)){
                    waterLevelData.forEach(wa->{
                        HydrologyStationEveryDayDataDTO dto = new HydrologyStationEveryDayDataDTO();
                        dto.setId(wa.getId());
                        dto.setHydStaId(wa.getSiteId());
                        // A null reading value becomes a null avgValue. Otherwise the value is
                        // converted through Double.valueOf.
                        dto.setAvgValue(wa.getValue() == null ? null : Double.valueOf(wa.getValue()));
                        dto.setStcTime(wa.getDateTimestamp());
                        list.add(dto);
                    });
                }
            }


        }else if (type==2){
            // Rainfall rows are also looked up by station code, with the same empty result for a
            // missing station or code.
            HydrologyStation hydrologyStation = hydrologyStationMapper.selectById(siteId);
            if (hydrologyStation!=null&&hydrologyStation.getCode()!=null){
                List<RainFallDataDTO> rainFallDataDTOS = rainFallDataMapper.selectSiteEveryDayData(hydrologyStation.getCode(), parse, parse.plusDays(1));
                if (!CollectionUtils.isEmpty(rainFallDataDTOS)){
                    rainFallDataDTOS.forEach(ra->{
                        HydrologyStationEveryDayDataDTO dto = new HydrologyStationEveryDayDataDTO();
                        dto.setId(ra.getId());
                        dto.setHydStaId(ra.getSiteId());
                        // parseDouble throws NumberFormatException on a non-numeric value; a null
                        // value stays null.
                        dto.setAvgValue(ra.getValue() == null ? null : Double.parseDouble(ra.getValue()));
                        dto.setStcTime(ra.getDateTimestamp());
                        list.add(dto);
                    });
                }
            }

        }else if (type==3){
            // Hourly flow is queried by siteId directly, with no station lookup, because its table
            // is keyed by station id.
            List<FluxHour> fluxHours = fluxHourMapper.selectSiteEveryDayData(siteId, parse, parse.plusDays(1));
            if (!CollectionUtils.isEmpty(fluxHours)){
                fluxHours.forEach(fl->{
                    HydrologyStationEveryDayDataDTO dto = new HydrologyStationEveryDayDataDTO();
                    dto.setId(fl.getId());
                    dto.setHydStaId(fl.getHydStaId());
                    // avgValue is copied as stored, whereas types 1 and 2 convert their raw value
                    // field.
                    dto.setAvgValue(fl.getAvgValue());
                    dto.setStcTime(fl.getStcTime());
                    list.add(dto);
                });
            }
        }


        // Rows keep the order the mapper returned them in, since nothing here sorts them.
        return list;
    }
}
