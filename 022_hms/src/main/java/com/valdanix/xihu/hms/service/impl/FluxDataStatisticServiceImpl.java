/*
 * Builds per-station time series for flow-monitoring stations from stored aggregate rows. The
 * daily, monthly and yearly reports read hour, day and month rows, and the two day views read hour
 * rows or raw readings. Each method parses the request date into a half-open window and loads
 * every station whose monitor type is the flow value. It keeps only the requested codes that
 * match, pre-builds one DTO per matched station, then runs one IN query and copies values into
 * that DTO's slots, rounded to two places. The class keeps no state of its own between calls apart
 * from the injected mappers, so its methods can be called in any order.
 */
package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.FluxDataReportDailyRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.FluxHourDataRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticDataDTO;
import com.valdanix.xihu.hms.api.dto.response.StatisticReportDTO;
import com.valdanix.xihu.hms.api.dto.response.TimeValueDTO;
import com.valdanix.xihu.hms.dao.entity.FluxData;
import com.valdanix.xihu.hms.dao.entity.FluxDay;
import com.valdanix.xihu.hms.dao.entity.FluxHour;
import com.valdanix.xihu.hms.dao.entity.FluxMonth;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.mapper.FluxDataMapper;
import com.valdanix.xihu.hms.dao.mapper.FluxDayMapper;
import com.valdanix.xihu.hms.dao.mapper.FluxHourMapper;
import com.valdanix.xihu.hms.dao.mapper.FluxMonthMapper;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.service.FluxDataStatisticService;
import com.valdanix.xihu.hms.util.DoubleUtils;
import com.valdanix.xihu.hms.util.TimeValueUtils;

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

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FluxDataStatisticServiceImpl implements FluxDataStatisticService {

    /**
     * Used by all five methods to turn requested station codes into stations, filtered to the flow
     * monitor type.
     */
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    @Resource
    private FluxHourMapper fluxHourMapper;
    @Resource
    private FluxDayMapper fluxDayMapper;
    @Resource
    private FluxMonthMapper fluxMonthMapper;

    /**
     * Raw readings table, read only by getDailyRealData and matched by site code rather than
     * station id.
     */
    @Resource
    private FluxDataMapper fluxDataMapper;


    //日报
    @Override
    public List<StatisticReportDTO> reportDaily(FluxDataReportDailyRequestDTO requestDTO) {
        // Without this check a null date would be concatenated as the text "null", and the parse
        // below would fail with a less readable DateTimeParseException.
        if (requestDTO.getYearMonthDay() == null) {
            throw new UnifiedException("请输入日期");
        }
        if (CollectionUtils.isEmpty(requestDTO.getStaCodeList())) {
            throw new UnifiedException("请至少输入一个站点");
        }
        // The reporting day runs from 08:00 of the given yyyy-MM-dd date to 08:00 of the next day,
        // so the rows from midnight to 07:59 belong to the previous report.
        LocalDateTime sTime = LocalDateTime.parse(requestDTO.getYearMonthDay() + " 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        LocalDateTime eTime = sTime.plusDays(1L);

        List<StatisticReportDTO> list = new ArrayList<>();

        // All flow stations are loaded once and indexed by code, so each requested code is
        // resolved in memory instead of by a query per code.
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量"));
        Map<String, HydrologyStation> hydrologyStationFluxMap = hydrologyStations != null ? hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getCode, Function.identity())) : new HashMap<>();

        List<Long> ids = new ArrayList<>();

        // Unknown or non-flow codes are skipped without error, and output order follows the
        // request order; a code given twice yields two entries, of which only the first receives
        // values.
        requestDTO.getStaCodeList().forEach(t -> {
            StatisticReportDTO statisticReportDTO = new StatisticReportDTO();
            HydrologyStation h = hydrologyStationFluxMap.get(t);
            if (h != null) {
                statisticReportDTO.setName(h.getName());
                statisticReportDTO.setId(h.getId());
                statisticReportDTO.setCode(h.getCode());
                // Slots are generated before any data is read, so hours with no stored row still
                // appear in the series, left as the generator built them.
                statisticReportDTO.setDataList(TimeValueUtils.generateTimeValueBeforeNow(sTime, eTime, 1));
                ids.add(h.getId());
                list.add(statisticReportDTO);
            }
        });

        //转map
        Map<Long, StatisticReportDTO> dtoMap = list.stream().collect(Collectors.toMap(StatisticReportDTO::getId, t -> t, (t1, t2) -> t1));
        // When no requested code matched, this returns the empty list and avoids issuing an IN
        // query with no ids.
        if (ids.isEmpty()) {
            return list;
        }
        // The lt bound excludes the row stamped exactly at the next day's 08:00, which starts the
        // following report day.
        List<FluxHour> fluxDataList = fluxHourMapper.selectList(new LambdaQueryWrapper<FluxHour>()
                .in(FluxHour::getHydStaId, ids)
                .ge(FluxHour::getStcTime, sTime)
                .lt(FluxHour::getStcTime, eTime));

        if (!CollectionUtils.isEmpty(fluxDataList)) {
            fluxDataList.stream().collect(Collectors.groupingBy(FluxHour::getHydStaId)).forEach((k, v) -> {
                // The query was restricted to ids taken from list, so every group key has an entry
                // in dtoMap.
                StatisticReportDTO statisticReportDTO = dtoMap.get(k);
                List<TimeValueDTO> dtoDataList = statisticReportDTO.getDataList();
                Map<LocalDateTime, FluxHour> dataMap = v.stream().collect(Collectors.toMap(FluxHour::getStcTime, t -> t));

                dtoDataList.forEach(f -> {
                    // A row fills a slot only when its statistic time equals the slot time
                    // exactly; rows stamped between slot times are ignored.
                    if (dataMap.get(f.getTime()) != null) {
                        f.setValue(DoubleUtils.fixNumber(dataMap.get(f.getTime()).getAvgValue(), 2));
                    }
                });

            });
        }
        return list;
    }

    //月报,这里返回的是月报中，日均流量
    @Override
    public List<StatisticReportDTO> reportMonthly(FluxDataReportDailyRequestDTO requestDTO) {
        if (requestDTO.getYearMonthDay() == null) {
            throw new UnifiedException("请输入日期");
        }
        if (CollectionUtils.isEmpty(requestDTO.getStaCodeList())) {
            throw new UnifiedException("请至少输入一个站点");
        }
        // Here yearMonthDay must be yyyy-MM, because "-01 00:00:00" is appended; a full yyyy-MM-dd
        // value makes the parse throw. The window covers the whole calendar month, so its length
        // follows the month, including February in leap years.
        LocalDateTime startTime = LocalDateTime.parse(requestDTO.getYearMonthDay() + "-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        LocalDateTime endTime = startTime.plusMonths(1L);

        List<StatisticReportDTO> dtos = new ArrayList<>();
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量"));
        Map<String, HydrologyStation> hydrologyStationMap = hydrologyStations != null ? hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getCode, t -> t, (t1, t2) -> t1)) : new HashMap<>();

        List<Long> ids = new ArrayList<>();
        requestDTO.getStaCodeList().forEach(t -> {
            StatisticReportDTO dto = new StatisticReportDTO();
            HydrologyStation h = hydrologyStationMap.get(t);
            if (h != null) {
                dto.setName(h.getName());
                dto.setId(h.getId());
                dto.setCode(h.getCode());
                ids.add(h.getId());
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime, endTime, 2));
                dtos.add(dto);
            }
        });

        // A station code repeated in the request produces two DTOs with the same id; the first
        // one is kept in this map.
        Map<Long, StatisticReportDTO> dtoMap = dtos.stream().collect(Collectors.toMap(StatisticReportDTO::getId, t -> t, (t1, t2) -> t1));
        // Returns the empty list without querying when no requested code is a known flow station.
        if (ids.isEmpty()) {
            return dtos;
        }
        // Day rows are matched against the day slots by exact statistic time, in the same way the
        // daily report matches hour rows.
        List<FluxDay> fluxDayList = fluxDayMapper.selectList(new LambdaQueryWrapper<FluxDay>()
                .in(FluxDay::getHydStaId, ids)
                .ge(FluxDay::getStcTime, startTime)
                .lt(FluxDay::getStcTime, endTime));
        if (!CollectionUtils.isEmpty(fluxDayList)) {
            fluxDayList.stream().collect(Collectors.groupingBy(FluxDay::getHydStaId)).forEach((k, v) -> {
                StatisticReportDTO dto = dtoMap.get(k);
                List<TimeValueDTO> dataList = dto.getDataList();
                Map<LocalDateTime, FluxDay> dataMap = v.stream().collect(Collectors.toMap(FluxDay::getStcTime, t -> t));
                dataList.forEach(f -> {
                    if (dataMap.get(f.getTime()) != null) {
                        f.setValue(DoubleUtils.fixNumber(dataMap.get(f.getTime()).getAvgValue(), 2));
                    }
                });
            });
        }
        return dtos;
    }

    //年报,这里显示月均流量
    @Override
    public List<StatisticReportDTO> reportYearly(FluxDataReportDailyRequestDTO requestDTO) {
        if (requestDTO.getYearMonthDay() == null) {
            throw new UnifiedException("请输入日期");
        }
        if (CollectionUtils.isEmpty(requestDTO.getStaCodeList())) {
            throw new UnifiedException("请至少输入一个站点");
        }
        // Here yearMonthDay must be a bare yyyy year, because "-01-01 00:00:00" is appended; the
        // window runs from the first of January to the next year's first of January.
        LocalDateTime startTime = LocalDateTime.parse(requestDTO.getYearMonthDay() + "-01-01 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        LocalDateTime endTime = startTime.plusYears(1L);
        List<StatisticReportDTO> dtos = new ArrayList<>();
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量"));
        Map<String, HydrologyStation> hydrologyStationMap = hydrologyStations != null ? hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getCode, t -> t, (t1, t2) -> t1)) : new HashMap<>();

        List<Long> ids = new ArrayList<>();
        requestDTO.getStaCodeList().forEach(t -> {
            StatisticReportDTO dto = new StatisticReportDTO();
            HydrologyStation h = hydrologyStationMap.get(t);
            if (h != null) {
                dto.setName(h.getName());
                dto.setId(h.getId());
                dto.setCode(h.getCode());
                ids.add(h.getId());
                dto.setDataList(TimeValueUtils.generateTimeValueBeforeNow(startTime, endTime, 3));
                dtos.add(dto);
            }
        });

        // A station code repeated in the request produces two DTOs with the same id; the first
        // one is kept in this map.
        Map<Long, StatisticReportDTO> dtoMap = dtos.stream().collect(Collectors.toMap(StatisticReportDTO::getId, t -> t, (t1, t2) -> t1));
        if (ids.isEmpty()) {
            return dtos;
        }
        // Month rows supply the values here, so each slot receives the stored monthly average, not
        // a value computed from day rows.
        List<FluxMonth> fluxMonthList = fluxMonthMapper.selectList(new LambdaQueryWrapper<FluxMonth>()
                .in(FluxMonth::getHydStaId, ids)
                .ge(FluxMonth::getStcTime, startTime)
                .lt(FluxMonth::getStcTime, endTime));
        if (!CollectionUtils.isEmpty(fluxMonthList)) {
            fluxMonthList.stream().collect(Collectors.groupingBy(FluxMonth::getHydStaId)).forEach((k, v) -> {
                StatisticReportDTO dto = dtoMap.get(k);
                List<TimeValueDTO> dataList = dto.getDataList();
                Map<LocalDateTime, FluxMonth> dataMap = v.stream().collect(Collectors.toMap(FluxMonth::getStcTime, t -> t));
                dataList.forEach(f -> {
                    if (dataMap.get(f.getTime()) != null) {
                        f.setValue(DoubleUtils.fixNumber(dataMap.get(f.getTime()).getAvgValue(), 2));
                    }
                });
            });
        }
        return dtos;
    }

    //按站点查询 flux_hour 当日（8点起）逐小时数据
    @Override
    public List<StatisticDataDTO> getDailyHourData(FluxHourDataRequestDTO requestDTO) {
        // This method does not check the date or the code list first; a null date becomes "null
        // 08:00:00", and the parse throws.
        LocalDateTime sTime = LocalDateTime.parse(requestDTO.getDate() + " 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

        LocalDateTime eTime = sTime.plusDays(1L);

        List<StatisticDataDTO> list = new ArrayList<>();

        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量"));
        Map<String, HydrologyStation> hydrologyStationFluxMap = hydrologyStations != null ? hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getCode, Function.identity())) : new HashMap<>();

        List<Long> ids = new ArrayList<>();

        requestDTO.getStaCodeList().forEach(t -> {
            StatisticDataDTO statisticDataDTO = new StatisticDataDTO();
            HydrologyStation h = hydrologyStationFluxMap.get(t);
            if (h != null) {
                statisticDataDTO.setName(h.getName());
                statisticDataDTO.setId(h.getId());
                statisticDataDTO.setCode(h.getCode());
                statisticDataDTO.setDataList(TimeValueUtils.generateTimeValueBeforeNow(sTime, eTime, 1));
                ids.add(h.getId());
                list.add(statisticDataDTO);
            }
        });

        //转map
        Map<Long, StatisticDataDTO> dtoMap = list.stream().collect(Collectors.toMap(StatisticDataDTO::getId, t -> t, (t1, t2) -> t1));

        // Unlike the three reports, which return an empty list, this method treats "no requested
        // code matched" as an error.
        if (CollectionUtils.isEmpty(ids)) {
            throw new UnifiedException("站点不存在！");
        }

        List<FluxHour> fluxDataList = fluxHourMapper.selectList(new LambdaQueryWrapper<FluxHour>()
                .in(FluxHour::getHydStaId, ids)
                .ge(FluxHour::getStcTime, sTime)
                .lt(FluxHour::getStcTime, eTime));


        // Stations whose hour rows are all missing keep their generated slots untouched, so every
        // matched station still gets a full series.
        if (!CollectionUtils.isEmpty(fluxDataList)) {
            fluxDataList.stream().collect(Collectors.groupingBy(FluxHour::getHydStaId)).forEach((k, v) -> {
                StatisticDataDTO statisticDataDTO = dtoMap.get(k);
                List<TimeValueDTO> dtoDataList = statisticDataDTO.getDataList();
                Map<LocalDateTime, FluxHour> dataMap = v.stream().collect(Collectors.toMap(FluxHour::getStcTime, t -> t));

                dtoDataList.forEach(f -> {
                    FluxHour fluxHour = dataMap.get(f.getTime());
                    if (fluxHour != null) {
                        // The type selects the field: 2 total flow, 3 water temperature, 4 water
                        // level, 5 speed; null or any other number falls back to the average flow.
                        if (requestDTO.getType() != null) {
                            if (requestDTO.getType().equals(2)) {//小时总流量
                                // A null field gives a null slot value instead of passing null
                                // into fixNumber.
                                f.setValue(fluxHour.getTotalValue() != null ? DoubleUtils.fixNumber(fluxHour.getTotalValue().doubleValue(), 2) : null);
                            } else if (requestDTO.getType().equals(3)) {//水温
                                f.setValue(fluxHour.getTemp() != null ? DoubleUtils.fixNumber(fluxHour.getTemp().doubleValue(), 2) : null);
                            } else if (requestDTO.getType().equals(4)) {//水位
                                f.setValue(fluxHour.getWaterLevel() != null ? DoubleUtils.fixNumber(fluxHour.getWaterLevel().doubleValue(), 2) : null);
                            } else if (requestDTO.getType().equals(5)) {//流速
                                f.setValue(fluxHour.getSpeed() != null ? DoubleUtils.fixNumber(fluxHour.getSpeed().doubleValue(), 2) : null);
                            } else {//默认平均流量
                                f.setValue(fluxHour.getAvgValue() != null ? DoubleUtils.fixNumber(fluxHour.getAvgValue().doubleValue(), 2) : null);
                            }
                        } else {
                            f.setValue(fluxHour.getAvgValue() != null ? DoubleUtils.fixNumber(fluxHour.getAvgValue().doubleValue(), 2) : null);

                        }
                    }
                });
            });
        }
        return list;
    }

    //按站点查询 flux_data 当日（8点起）实时数据，按时间升序返回
    @Override
    public List<StatisticDataDTO> getDailyRealData(FluxHourDataRequestDTO req) {
        // This method checks the list up front, while getDailyHourData does not.
        if (CollectionUtils.isEmpty(req.getStaCodeList())) {
            throw new UnifiedException("请至少选择一个站点进行查询");
        }
        // Deduplicating codes here means a station asked for twice gets one DTO, so the code scan
        // below never fills two entries for one station.
        List<String> codeList = req.getStaCodeList().stream().distinct().collect(Collectors.toList());

        LocalDateTime sTime = LocalDateTime.parse(req.getDate() + " 08:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        LocalDateTime eTime = sTime.plusDays(1L);

        List<StatisticDataDTO> list = new ArrayList<>();

        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量"));
        Map<String, HydrologyStation> hydrologyStationFluxMap = hydrologyStations != null ? hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getCode, Function.identity())) : new HashMap<>();

        // Codes are collected instead of ids because raw readings are keyed by site code.
        List<String> codes = new ArrayList<>();

        codeList.forEach(t -> {
            StatisticDataDTO statisticDataDTO = new StatisticDataDTO();
            HydrologyStation h = hydrologyStationFluxMap.get(t);
            if (h != null) {
                statisticDataDTO.setName(h.getName());
                statisticDataDTO.setId(h.getId());
                statisticDataDTO.setCode(h.getCode());

                codes.add(h.getCode());
                list.add(statisticDataDTO);
            }
        });

        // Fails when none of the distinct codes is a known flow station, matching
        // getDailyHourData.
        if (CollectionUtils.isEmpty(codes)) {
            throw new UnifiedException("站点不存在！");
        }

        // Filters on the time the reading was received, over the same 08:00 to 08:00 window as the
        // hour view.
        List<FluxData> fluxDataList = fluxDataMapper.selectList(new LambdaQueryWrapper<FluxData>()
                .in(FluxData::getSiteCode, codes)
                .ge(FluxData::getReceivedTime, sTime)
                .lt(FluxData::getReceivedTime, eTime));


        if (!CollectionUtils.isEmpty(fluxDataList)) {
            fluxDataList.stream().collect(Collectors.groupingBy(FluxData::getSiteCode)).forEach((k, v) -> {
                // Each group is matched to its DTO by scanning the list for an equal code; the
                // list holds at most one DTO per code after the distinct step.
                for (StatisticDataDTO statisticDataDTO : list) {
                    if (statisticDataDTO.getCode().equals(k)) {
                        Map<LocalDateTime, FluxData> dataMap = v.stream().collect(Collectors.toMap(FluxData::getReceivedTime, t -> t));
                        // Unlike the other methods, no slots are pre-generated: the series holds
                        // only the times that actually have a reading. A station with no readings
                        // in the window is never given a data list here.
                        List<TimeValueDTO> dataList = new ArrayList<>();
                        for (Map.Entry<LocalDateTime, FluxData> d : dataMap.entrySet()) {
                            TimeValueDTO f = new TimeValueDTO();
                            dataList.add(f);
                            // Setting the same list on each pass is repeated work only; the DTO
                            // ends up holding the list that is filled by this loop.
                            statisticDataDTO.setDataList(dataList);
                            LocalDateTime time = d.getKey();
                            f.setTime(time);
                            FluxData fluxData = d.getValue();
                            if (fluxData != null) {
                                if (req.getType() != null) {
                                    // Same type mapping as getDailyHourData, except that 2 reads
                                    // the reported flow and the default reads the real-time flow.
                                    if (req.getType().equals(2)) {//上报流量
                                        f.setValue(fluxData.getReportTimeFlux() != null ? DoubleUtils.fixNumber(fluxData.getReportTimeFlux().doubleValue(), 2) : null);
                                    } else if (req.getType().equals(3)) {//水温
                                        f.setValue(fluxData.getTemperature() != null ? DoubleUtils.fixNumber(fluxData.getTemperature().doubleValue(), 2) : null);
                                    } else if (req.getType().equals(4)) {//水位
                                        f.setValue(fluxData.getWaterLevel() != null ? DoubleUtils.fixNumber(fluxData.getWaterLevel().doubleValue(), 2) : null);
                                    } else if (req.getType().equals(5)) {//流速
                                        f.setValue(fluxData.getFlowSpeed() != null ? DoubleUtils.fixNumber(fluxData.getFlowSpeed().doubleValue(), 2) : null);
                                    } else {//默认实时流量
                                        f.setValue(fluxData.getRealTimeFlux() != null ? DoubleUtils.fixNumber(fluxData.getRealTimeFlux().doubleValue(), 2) : null);
                                    }
                                } else {
                                    f.setValue(fluxData.getRealTimeFlux() != null ? DoubleUtils.fixNumber(fluxData.getRealTimeFlux().doubleValue(), 2) : null);
                                }
                            }
                        }
                    }
                }
            });
        }
        // Entries come from a HashMap, whose iteration order is not chronological, so each
        // non-empty series is re-sorted by time ascending before returning.
        if (!CollectionUtils.isEmpty(list)) {
            for (StatisticDataDTO l : list) {
                if (!CollectionUtils.isEmpty(l.getDataList())) {
                    l.setDataList(l.getDataList().stream()
                            .sorted(Comparator.comparing(e -> e.getTime()))
                            .collect(Collectors.toList()));
                }
            }
        }
        return list;
    }

}
