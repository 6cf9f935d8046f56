/*
 * Serves GET endpoints under feign/hydrology that return hydrology stations with their latest
 * readings attached. Each request loads station rows from HydrologyStationMapper and sorts them by
 * monitor type into rain, water level and flux groups. It then fetches each group's newest
 * readings in one batch query per type. Rain and flux groups also load every record in the current
 * accumulation window, from 08:00 up to now, and sum them per station. A final pass writes these
 * results onto the same DTO objects that are returned, and nothing is kept between requests.
 */
package com.valdanix.xihu.hms.rpc.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.response.FluxRealDTO;
import com.valdanix.xihu.hms.api.dto.response.HydrologyStationBasicAndRealDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataRealDTO;
import com.valdanix.xihu.hms.api.rpc.HydrologyStationRealApi;
import com.valdanix.xihu.hms.dao.entity.FluxData;
import com.valdanix.xihu.hms.dao.entity.FluxHour;
import com.valdanix.xihu.hms.dao.entity.RainFallData;
import com.valdanix.xihu.hms.dao.entity.WaterLevelData;
import com.valdanix.xihu.hms.dao.mapper.FluxDataMapper;
import com.valdanix.xihu.hms.dao.mapper.FluxHourMapper;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.RainFallDataMapper;
import com.valdanix.xihu.hms.dao.mapper.WaterLevelDataMapper;
import com.valdanix.xihu.hms.util.DoubleUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Both endpoints share one body except for how stations are loaded and grouped, so a change to the
 * time window, the type strings or the aggregation has to be made in both.
 */
@Slf4j
@RestController
@RequestMapping("feign/hydrology")
public class HydrologyStatationRealImpl implements HydrologyStationRealApi {

    /**
     * Supplies the station rows each endpoint starts from: listBasicAndMonitor for all stations,
     * listBasicAndMonitorByType for one type.
     */
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    /**
     * Gives the newest flux reading per site code through selectNewest.
     */
    @Resource
    private FluxDataMapper fluxDataMapper;

    /**
     * Gives hourly flux totals, which are filtered and grouped by station id rather than site
     * code.
     */
    @Resource
    private FluxHourMapper fluxHourMapper;

    /**
     * Gives the newest water level reading per site code through selectNewest.
     */
    @Resource
    private WaterLevelDataMapper waterLevelDataMapper;

    /**
     * Gives both the newest rain reading per site code and the raw rows summed over the window.
     */
    @Resource
    private RainFallDataMapper rainFallDataMapper;

    /**
     * Returns every station with its real-time data. An empty or null station list throws
     * UnifiedException instead of producing a successful empty result.
     */
    @GetMapping("findListReal")
    public Result<List<HydrologyStationBasicAndRealDTO>> findListReal() {
        List<HydrologyStationBasicAndRealDTO> dtos = hydrologyStationMapper.listBasicAndMonitor();
        if (CollectionUtils.isEmpty(dtos)) {
            throw new UnifiedException("不存在数据");
        }
        // now and today's 08:00 come from separate clock reads, both in the system default time
        // zone.
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime eight = LocalDateTime.of(LocalDate.now(), LocalTime.of(8, 0));
        LocalDateTime startTime = null;
        LocalDateTime endTime = null;

        // the accumulation period starts at 08:00, before that it still belongs to the previous day
        if (now.isAfter(eight) || now.isEqual(eight)) {
            // Example: at 09:15 the window runs from today's 08:00 to 09:15. At exactly 08:00 a
            // new window of zero length opens.
            startTime = eight;
            endTime = now;
        } else {
            // Example: at 07:30 the window runs from yesterday's 08:00 to 07:30, so early-morning
            // readings still count toward the previous day's total.
            startTime = eight.minusDays(1L);
            endTime = now;
        }

        // These strings are compared exactly with each DTO's monitorType. A station whose type
        // matches none of them stays in the result but gets no real-time data.
        String rain = "雨量";
        String waterLevel = "水位";
        String flux = "流量";
        List<HydrologyStationBasicAndRealDTO> rainDtos = new ArrayList<>();
        List<HydrologyStationBasicAndRealDTO> waterLevelvDtos = new ArrayList<>();
        List<HydrologyStationBasicAndRealDTO> fluxDtos = new ArrayList<>();
        for (HydrologyStationBasicAndRealDTO dto : dtos) {
            if (dto.getStartUseTime() != null) {
                // keep year and month only
                String startUseTimeSplit = dto.getStartUseTime().toString().substring(0, 7);
                dto.setStartUseTimeSplit(startUseTimeSplit);
            }
            if (rain.equals(dto.getMonitorType())) {
                rainDtos.add(dto);
            } else if (waterLevel.equals(dto.getMonitorType())) {
                waterLevelvDtos.add(dto);
            } else if (flux.equals(dto.getMonitorType())) {
                fluxDtos.add(dto);
            }
        }
        // The maps start empty so that lookups in the final pass return null for types with no
        // stations or no readings.
        Map<String, RainFallData> rainFallDataMap = new HashMap<>();
        Map<String, List<RainFallData>> rainFallDataListMap = new HashMap<>();
        if (CollUtil.isNotEmpty(rainDtos)) {
            // Rain readings are matched to stations by site code.
            List<String> rainCodes = rainDtos.stream().map(HydrologyStationBasicAndRealDTO::getCode).collect(Collectors.toList());
            List<RainFallData> rainFallDataList = rainFallDataMapper.selectNewest(rainCodes);
            if (CollUtil.isNotEmpty(rainFallDataList)) {
                // toMap throws IllegalStateException when two newest rows share a site code, so
                // this step needs selectNewest to return at most one row per code.
                rainFallDataMap = rainFallDataList.stream().collect(Collectors.toMap(RainFallData::getSiteCode, t -> t));
            }
            // Both bounds are inclusive, so a reading stamped exactly at the window start or at
            // now is counted.
            List<RainFallData> rainFallDataAccumulate = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
                    .in(RainFallData::getSiteCode, rainCodes)
                    .ge(RainFallData::getDateTimestamp, startTime)
                    .le(RainFallData::getDateTimestamp, endTime)
            );
            if (CollUtil.isNotEmpty(rainFallDataAccumulate)) {
                // Groups the window's readings by site code. A list is created the first time a
                // code is seen and is then appended to in query order.
                for (RainFallData rainFallData : rainFallDataAccumulate) {
                    List<RainFallData> rainFallList = rainFallDataListMap.get(rainFallData.getSiteCode());
                    if(CollUtil.isEmpty(rainFallList)){
                        rainFallList = new ArrayList<>();
                        rainFallDataListMap.put(rainFallData.getSiteCode(),rainFallList);
                    }
                    rainFallList.add(rainFallData);
                }
            }
        }
        Map<String, WaterLevelData> waterLevelDataMap = new HashMap<>();
        if (CollUtil.isNotEmpty(waterLevelvDtos)) {
            List<String> waterCodes = waterLevelvDtos.stream().map(HydrologyStationBasicAndRealDTO::getCode).collect(Collectors.toList());
            List<WaterLevelData> waterLevelDataList = waterLevelDataMapper.selectNewest(waterCodes);
            if (CollUtil.isNotEmpty(waterLevelDataList)) {
                // toMap throws IllegalStateException on a repeated site code, as with rain.
                waterLevelDataMap = waterLevelDataList.stream().collect(Collectors.toMap(WaterLevelData::getSiteCode, t -> t));
            }
        }
        Map<String, FluxData> fluxDataMap = new HashMap<>();
        // Hourly totals are keyed by station id, while newest flux readings are keyed by site
        // code. The final pass therefore looks them up with getId and getCode respectively.
        Map<Long,List<FluxHour>> fluxDataListMap = new HashMap<>();
        if (CollUtil.isNotEmpty(fluxDtos)) {
            List<String> fluxCodes = fluxDtos.stream().map(HydrologyStationBasicAndRealDTO::getCode).collect(Collectors.toList());
            List<Long> hydStaIds = fluxDtos.stream().map(HydrologyStationBasicAndRealDTO::getId).collect(Collectors.toList());
            List<FluxData> fluxDataList = fluxDataMapper.selectNewest(fluxCodes);
            if (CollUtil.isNotEmpty(fluxDataList)) {
                fluxDataMap = fluxDataList.stream().collect(Collectors.toMap(FluxData::getSiteCode, t -> t));
            }
            // stcTime is bounded inclusively by the same window used for rain.
            List<FluxHour> fluxHourList = fluxHourMapper.selectList(new LambdaQueryWrapper<FluxHour>()
                    .in(FluxHour::getHydStaId, hydStaIds)
                    .ge(FluxHour::getStcTime, startTime)
                    .le(FluxHour::getStcTime, endTime)
            );
            if(CollUtil.isNotEmpty(fluxHourList)){
                for (FluxHour fluxHour : fluxHourList) {
                    List<FluxHour> fluxHourDataList = fluxDataListMap.get(fluxHour.getHydStaId());
                    if(CollUtil.isEmpty(fluxHourDataList)){
                        fluxHourDataList = new ArrayList<>();
                        fluxDataListMap.put(fluxHour.getHydStaId(),fluxHourDataList);
                    }
                    fluxHourDataList.add(fluxHour);
                }
            }

        }
        // The final pass walks the original list, so the result keeps the mapper's order and each
        // DTO is filled in place.
        for (HydrologyStationBasicAndRealDTO dto : dtos) {
            if (rain.equals(dto.getMonitorType())) {
                // A rain DTO always gets a RainFallDataRealDTO, which is left empty when the
                // station has neither a newest reading nor readings in the window.
                RainFallDataRealDTO realDTO = new RainFallDataRealDTO();
                RainFallData rainFallData = rainFallDataMap.get(dto.getCode());
                if (rainFallData != null) {
                    realDTO.setDateTimestamp(rainFallData.getDateTimestamp());
                    realDTO.setSiteCode(rainFallData.getSiteCode());
                    realDTO.setValueHour(rainFallData.getValue());
                }
                List<RainFallData> rainFallDataList = rainFallDataListMap.get(dto.getCode());
                if (CollUtil.isNotEmpty(rainFallDataList)) {
                    // Null values are skipped, so readings of 1.2, null and 0.5 sum to 1.7 before
                    // DoubleUtils.fixNumber with 2. With no rows in the window, valueAccumulate
                    // stays unset rather than zero.
                    Double reduce = rainFallDataList.stream().filter(f -> f.getValue() != null).map(RainFallData::getValue).reduce(0D, Double::sum);
                    realDTO.setValueAccumulate(DoubleUtils.fixNumber(reduce, 2));
                }
                dto.setRainFallDataRealDTO(realDTO);
            } else if (waterLevel.equals(dto.getMonitorType())) {
                WaterLevelData waterLevelData = waterLevelDataMap.get(dto.getCode());
                if (waterLevelData != null) {
                    // A reading without a value leaves waterLevel null. With no latest reading,
                    // waterLevel and monitorTime stay unset.
                    dto.setWaterLevel(waterLevelData.getValue());
                    dto.setMonitorTime(waterLevelData.getDateTimestamp());
                }
            } else if (flux.equals(dto.getMonitorType())) {
                FluxData fluxData = fluxDataMap.get(dto.getCode());

                // Like rain, a flux DTO always gets a FluxRealDTO, even when no newest reading
                // exists for its code.
                FluxRealDTO fluxRealDTO = new FluxRealDTO();
                if (fluxData != null) {
                    fluxRealDTO.setFlowSpeed(fluxData.getFlowSpeed());
                    fluxRealDTO.setRealTimeFlux(fluxData.getRealTimeFlux());
                    fluxRealDTO.setSiteCode(fluxData.getSiteCode());
                    fluxRealDTO.setTemperature(fluxData.getTemperature());
                    fluxRealDTO.setWaterLevel(fluxData.getWaterLevel());
                }
                List<FluxHour> fluxHours = fluxDataListMap.get(dto.getId());
                if (!CollectionUtils.isEmpty(fluxHours)) {
                    // Sums the non-null totalValue of the window's hour rows, so 3.0, null and 4.5
                    // give 7.5. With no hour rows, reportTimeFluxTotal stays unset.
                    Double reduce = fluxHours.stream().filter(f -> f.getTotalValue() != null).map(FluxHour::getTotalValue).reduce(0D, Double::sum);
                    fluxRealDTO.setReportTimeFluxTotal(DoubleUtils.fixNumber(reduce,2));
                }
                dto.setFluxRealDTO(fluxRealDTO);
            }
        }

        // Logs the number of stations returned at info level on every call.
        log.info("打印查询的记录数============="+((dtos != null) ? dtos.size() : "null").toString());
        return Result.success(dtos);
    }

    /**
     * Works like findListReal but loads only stations of the given monitorType, taken from the
     * request parameter of that name. If no station matches, it throws UnifiedException.
     */
    @GetMapping("findListRealByType")
    public Result<List<HydrologyStationBasicAndRealDTO>> findListRealByType(String monitorType) {
        List<HydrologyStationBasicAndRealDTO> dtos = hydrologyStationMapper.listBasicAndMonitorByType(monitorType);
        if (CollectionUtils.isEmpty(dtos)) {
            throw new UnifiedException("不存在数据");
        }
        // Uses the same 08:00-to-now accumulation window as findListReal, with the same inclusive
        // bounds.
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime eight = LocalDateTime.of(LocalDate.now(), LocalTime.of(8, 0));
        LocalDateTime startTime = null;
        LocalDateTime endTime = null;

        // the accumulation period starts at 08:00, before that it still belongs to the previous day
        if (now.isAfter(eight) || now.isEqual(eight)) {
            startTime = eight;
            endTime = now;
        } else {
            startTime = eight.minusDays(1L);
            endTime = now;
        }

        String rain = "雨量";
        String waterLevel = "水位";
        String flux = "流量";
        List<HydrologyStationBasicAndRealDTO> rainDtos = new ArrayList<>();
        List<HydrologyStationBasicAndRealDTO> waterLevelvDtos = new ArrayList<>();
        List<HydrologyStationBasicAndRealDTO> fluxDtos = new ArrayList<>();
        // Grouping branches on the requested monitorType rather than each row's own type, so every
        // loaded row goes into one group. If monitorType matches none of the three strings, no
        // group is filled, startUseTimeSplit is not set and no reading queries run.
        if(rain.equals(monitorType)){
            for (HydrologyStationBasicAndRealDTO dto : dtos) {
                if (dto.getStartUseTime() != null) {
                    // keep year and month only
                    String startUseTimeSplit = dto.getStartUseTime().toString().substring(0, 7);
                    dto.setStartUseTimeSplit(startUseTimeSplit);
                }
                rainDtos.add(dto);
            }
        }else if(waterLevel.equals(monitorType)){
            for (HydrologyStationBasicAndRealDTO dto : dtos) {
                if (dto.getStartUseTime() != null) {
                    // keep year and month only
                    String startUseTimeSplit = dto.getStartUseTime().toString().substring(0, 7);
                    dto.setStartUseTimeSplit(startUseTimeSplit);
                }
                waterLevelvDtos.add(dto);
            }
        }else if(flux.equals(monitorType)){
            for (HydrologyStationBasicAndRealDTO dto : dtos) {
                if (dto.getStartUseTime() != null) {
                    // keep year and month only
                    String startUseTimeSplit = dto.getStartUseTime().toString().substring(0, 7);
                    dto.setStartUseTimeSplit(startUseTimeSplit);
                }
                fluxDtos.add(dto);
            }
        }
        Map<String, RainFallData> rainFallDataMap = new HashMap<>();
        Map<String, List<RainFallData>> rainFallDataListMap = new HashMap<>();
        if (CollUtil.isNotEmpty(rainDtos)) {
            List<String> rainCodes = rainDtos.stream().map(HydrologyStationBasicAndRealDTO::getCode).collect(Collectors.toList());
            List<RainFallData> rainFallDataList = rainFallDataMapper.selectNewest(rainCodes);
            if (CollUtil.isNotEmpty(rainFallDataList)) {
                // As in findListReal, a repeated site code among the newest rows makes toMap throw
                // IllegalStateException.
                rainFallDataMap = rainFallDataList.stream().collect(Collectors.toMap(RainFallData::getSiteCode, t -> t));
            }
            // Both window bounds are inclusive, so readings stamped exactly at the start or at now
            // are summed.
            List<RainFallData> rainFallDataAccumulate = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
                    .in(RainFallData::getSiteCode, rainCodes)
                    .ge(RainFallData::getDateTimestamp, startTime)
                    .le(RainFallData::getDateTimestamp, endTime)
            );
            if (CollUtil.isNotEmpty(rainFallDataAccumulate)) {
                for (RainFallData rainFallData : rainFallDataAccumulate) {
                    List<RainFallData> rainFallList = rainFallDataListMap.get(rainFallData.getSiteCode());
                    if(CollUtil.isEmpty(rainFallList)){
                        rainFallList = new ArrayList<>();
                        rainFallDataListMap.put(rainFallData.getSiteCode(),rainFallList);
                    }
                    rainFallList.add(rainFallData);
                }
            }
        }
        Map<String, WaterLevelData> waterLevelDataMap = new HashMap<>();
        if (CollUtil.isNotEmpty(waterLevelvDtos)) {
            List<String> waterCodes = waterLevelvDtos.stream().map(HydrologyStationBasicAndRealDTO::getCode).collect(Collectors.toList());
            List<WaterLevelData> waterLevelDataList = waterLevelDataMapper.selectNewest(waterCodes);
            if (CollUtil.isNotEmpty(waterLevelDataList)) {
                waterLevelDataMap = waterLevelDataList.stream().collect(Collectors.toMap(WaterLevelData::getSiteCode, t -> t));
            }
        }
        Map<String, FluxData> fluxDataMap = new HashMap<>();
        Map<Long,List<FluxHour>> fluxDataListMap = new HashMap<>();
        if (CollUtil.isNotEmpty(fluxDtos)) {
            List<String> fluxCodes = fluxDtos.stream().map(HydrologyStationBasicAndRealDTO::getCode).collect(Collectors.toList());
            // Station ids are collected alongside site codes because the hourly totals below are
            // filtered by id.
            List<Long> hydStaIds = fluxDtos.stream().map(HydrologyStationBasicAndRealDTO::getId).collect(Collectors.toList());
            List<FluxData> fluxDataList = fluxDataMapper.selectNewest(fluxCodes);
            if (CollUtil.isNotEmpty(fluxDataList)) {
                fluxDataMap = fluxDataList.stream().collect(Collectors.toMap(FluxData::getSiteCode, t -> t));
            }
            // Hour rows are restricted to this group's station ids and the current window.
            List<FluxHour> fluxHourList = fluxHourMapper.selectList(new LambdaQueryWrapper<FluxHour>()
                    .in(FluxHour::getHydStaId, hydStaIds)
                    .ge(FluxHour::getStcTime, startTime)
                    .le(FluxHour::getStcTime, endTime)
            );
            if(CollUtil.isNotEmpty(fluxHourList)){
                for (FluxHour fluxHour : fluxHourList) {
                    List<FluxHour> fluxHourDataList = fluxDataListMap.get(fluxHour.getHydStaId());
                    if(CollUtil.isEmpty(fluxHourDataList)){
                        fluxHourDataList = new ArrayList<>();
                        fluxDataListMap.put(fluxHour.getHydStaId(),fluxHourDataList);
                    }
                    fluxHourDataList.add(fluxHour);
                }
            }

        }
        // Dispatches on each row's own monitorType. If grouping was skipped, the maps stay empty,
        // so rain and flux rows still receive empty real-time DTOs and water level rows receive
        // nothing.
        for (HydrologyStationBasicAndRealDTO dto : dtos) {
            if (rain.equals(dto.getMonitorType())) {
                RainFallDataRealDTO realDTO = new RainFallDataRealDTO();
                RainFallData rainFallData = rainFallDataMap.get(dto.getCode());
                if (rainFallData != null) {
                    realDTO.setDateTimestamp(rainFallData.getDateTimestamp());
                    realDTO.setSiteCode(rainFallData.getSiteCode());
                    realDTO.setValueHour(rainFallData.getValue());
                }
                List<RainFallData> rainFallDataList = rainFallDataListMap.get(dto.getCode());
                if (CollUtil.isNotEmpty(rainFallDataList)) {
                    // Skips null values before summing and passes the total through
                    // DoubleUtils.fixNumber with 2. A station with no rows in the window keeps
                    // valueAccumulate unset.
                    Double reduce = rainFallDataList.stream().filter(f -> f.getValue() != null).map(RainFallData::getValue).reduce(0D, Double::sum);
                    realDTO.setValueAccumulate(DoubleUtils.fixNumber(reduce, 2));
                }
                dto.setRainFallDataRealDTO(realDTO);
            } else if (waterLevel.equals(dto.getMonitorType())) {
                WaterLevelData waterLevelData = waterLevelDataMap.get(dto.getCode());
                if (waterLevelData != null) {
                    // A reading without a value leaves waterLevel null.
                    dto.setWaterLevel(waterLevelData.getValue());
                    dto.setMonitorTime(waterLevelData.getDateTimestamp());
                }
            } else if (flux.equals(dto.getMonitorType())) {
                FluxData fluxData = fluxDataMap.get(dto.getCode());

                // The flux DTO is attached whether or not a newest reading exists for the
                // station's code.
                FluxRealDTO fluxRealDTO = new FluxRealDTO();
                if (fluxData != null) {
                    fluxRealDTO.setFlowSpeed(fluxData.getFlowSpeed());
                    fluxRealDTO.setRealTimeFlux(fluxData.getRealTimeFlux());
                    fluxRealDTO.setSiteCode(fluxData.getSiteCode());
                    fluxRealDTO.setTemperature(fluxData.getTemperature());
                    fluxRealDTO.setWaterLevel(fluxData.getWaterLevel());
                }
                List<FluxHour> fluxHours = fluxDataListMap.get(dto.getId());
                if (!CollectionUtils.isEmpty(fluxHours)) {
                    // Hour totals are looked up by station id. Null totalValue entries are
                    // skipped, so 2.0 and null give 2.0.
                    Double reduce = fluxHours.stream().filter(f -> f.getTotalValue() != null).map(FluxHour::getTotalValue).reduce(0D, Double::sum);
                    fluxRealDTO.setReportTimeFluxTotal(DoubleUtils.fixNumber(reduce,2));
                }
                dto.setFluxRealDTO(fluxRealDTO);
            }
        }

        // Logs the station count at info level before the success result is returned.
        log.info("打印查询的记录数============="+((dtos != null) ? dtos.size() : "null").toString());
        return Result.success(dtos);
    }
}
