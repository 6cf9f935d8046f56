/*
 * Serves station online statistics in four ways. It pages daily statistic rows and adds to each a
 * count of distinct data sources from detail rows. It rebuilds the expected upload slots for one
 * device over a time range and matches fetched readings to each slot. It summarises detail rows
 * per data source, and it reports station totals and stored data volume. receptionPage and
 * receptionList share the same validation, slot building and remote fetch, and differ only in
 * handing the slots to getPage (sliced) or getList (whole); the monitor type string decides which
 * single data list the helpers receive as non-null.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.StationOnlineDetailRecord;
import com.valdanix.xihu.basicinfo.dao.entity.StationOnlineStatisticRecord;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationOnlineStatisticRecordMapper;
import com.valdanix.xihu.basicinfo.dto.request.station.StationOnlineStatisticRequest;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.CurrentDeviceStatisticsDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationDataSourceStatisticDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationOnlineDetailRecordDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationOnlineStatisticRecordDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationReceptionDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.FluxDataResponseDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.RainFallData;
import com.valdanix.xihu.basicinfo.dto.rpc.WaterLevelData;
import com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData;
import com.valdanix.xihu.basicinfo.enums.MonitorItemEnum;
import com.valdanix.xihu.basicinfo.service.HydrologyStationService;
import com.valdanix.xihu.basicinfo.service.StationOnlineDetailRecordService;
import com.valdanix.xihu.basicinfo.service.StationOnlineStatisticRecordService;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;
import com.valdanix.xihu.common.api.Result;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service built on MyBatis-Plus ServiceImpl, so baseMapper is the statistic-record mapper
 * queried by page; all other data comes from the injected services, the station mapper and the
 * remote DataStoreApi.
 */
@Service
public class StationOnlineStatisticRecordServiceImpl extends ServiceImpl<StationOnlineStatisticRecordMapper, StationOnlineStatisticRecord> implements StationOnlineStatisticRecordService {
    /**
     * Source of detail rows: page queries it by statistic dates, while detailPage and
     * dataSourceStatistic pass the request straight through.
     */
    @Resource
    private StationOnlineDetailRecordService detailRecordService;
    /**
     * Remote history endpoints; each returns a Result whose data may be null or empty, so every
     * caller checks both before copying the data.
     */
    @Resource
    private DataStoreApi dataStoreApi;
    @Resource
    private HydrologyStationService hydrologyStationService;
    @Resource
    private WaterQualityStationService waterQualityStationService;
    /**
     * Used only for the calVolume call in currentDeviceStatistics.
     */
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    /**
     * Formats the start and end times into the strings sent to the data store calls;
     * DateTimeFormatter is immutable, so one static instance serves every request.
     */
    private static DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Pages statistic rows, then makes one extra query for all detail rows on the page's dates,
     * groups them by date and sets dataSourceCount to the number of distinct data sources.
     * Example: date D with detail sources A, A, B gets a count of 2.
     */
    @Override
    public Page<StationOnlineStatisticRecordDTO> page(StationOnlineStatisticRequest req) {
        // The returned page is separate from the query page because its record type is the DTO;
        // only the total and the mapped records are copied across.
        Page<StationOnlineStatisticRecordDTO> page = new Page(req.getCurrent(), req.getSize());
        LambdaQueryWrapper<StationOnlineStatisticRecord> w = new LambdaQueryWrapper();
        // Both bounds are optional and inclusive (ge/le); leaving both out pages every statistic
        // row.
        if (null != req.getStartTime()) {
            w.ge(StationOnlineStatisticRecord::getStatisticTime, req.getStartTime());
        }
        if (null != req.getEndTime()) {
            w.le(StationOnlineStatisticRecord::getStatisticTime, req.getEndTime());
        }
        IPage<StationOnlineStatisticRecord> recordIPage = baseMapper.selectPage(new Page(req.getCurrent(), req.getSize()), w);
        page.setTotal(recordIPage.getTotal());
        // Returns the total with no records, which also avoids building an IN condition from an
        // empty set of dates.
        if (CollUtil.isEmpty(recordIPage.getRecords())) {
            return page;
        }
        Set<LocalDate> statisticTimeList = (Set) recordIPage.getRecords().stream().map(StationOnlineStatisticRecord::getStatisticTime).collect(Collectors.toSet());
        // A single query covers every date on the page, rather than one query per statistic row.
        List<StationOnlineDetailRecord> detailRecordList = detailRecordService.list(new LambdaQueryWrapper<StationOnlineDetailRecord>().in(StationOnlineDetailRecord::getStatisticTime, statisticTimeList));
        Map<LocalDate, List<StationOnlineDetailRecord>> statisticTimeMap = Maps.newHashMap();

        if (CollUtil.isNotEmpty(detailRecordList)) {
            statisticTimeMap = detailRecordList.stream().collect(Collectors.groupingBy(StationOnlineDetailRecord::getStatisticTime));
        }

        // Effectively final copy that the lambda below needs, since statisticTimeMap is reassigned
        // above.
        Map<LocalDate, List<StationOnlineDetailRecord>> finalStatisticTimeMap = statisticTimeMap;
        page.setRecords((List) recordIPage.getRecords().stream().map((t) -> {
            StationOnlineStatisticRecordDTO detail = new StationOnlineStatisticRecordDTO();
            // Copies same-named properties from the entity; dataSourceCount is then set only for
            // dates that have detail rows.
            BeanUtils.copyProperties(t, detail);
            // Dates without detail rows keep whatever default dataSourceCount the DTO has.
            if (CollUtil.isNotEmpty(finalStatisticTimeMap) && finalStatisticTimeMap.containsKey(t.getStatisticTime())) {
                detail.setDataSourceCount(finalStatisticTimeMap.get(t.getStatisticTime()).stream().map(StationOnlineDetailRecord::getDataSource).collect(Collectors.toSet()).size());
            }

            return detail;
        }).collect(Collectors.toList()));
        return page;
    }

    /**
     * Paging, filtering and mapping are done entirely by the detail record service.
     */
    @Override
    public Page<StationOnlineDetailRecordDTO> detailPage(StationOnlineStatisticRequest req) {
        return detailRecordService.page(req);
    }

    /**
     * Requires type, device code, start, end and the expected upload count; Hutool Assert throws
     * IllegalArgumentException with the given message when a check fails. The total is the
     * expected upload count, so every slot counts toward it whether or not a reading arrived.
     */
    @Override
    public Page<StationReceptionDTO> receptionPage(StationOnlineStatisticRequest req) {
        Assert.isTrue(StrUtil.isNotBlank(req.getMonitorType()), "站点类型不能为空");
        Assert.isTrue(StrUtil.isNotBlank(req.getMonitorDeviceCode()), "设备编码不能为空");
        Assert.isTrue(null != req.getStartTime(), "开始时间不能为空");
        Assert.isTrue(null != req.getEndTime(), "结束时间不能为空");
        Assert.isTrue(null != req.getUploadToday(), "当天上传次数不能为空");
        Page<StationReceptionDTO> page = new Page(req.getCurrent(), req.getSize());
        page.setTotal((long) req.getUploadToday().intValue());
        // With zero uploads the page is returned at once, before Duration.dividedBy(0) would throw
        // ArithmeticException.
        if (req.getUploadToday().intValue() == 0) {
            return page;
        }

        // split the time range evenly into the expected upload points
        Duration totalDuration = Duration.between(req.getStartTime(), req.getEndTime());
        // The step is the range divided by the count, truncated to nanoseconds. Example: 00:00 to
        // 24:00 with 48 uploads gives 30 minutes and slots 00:00, 00:30 … 23:30; the end time
        // itself is never a slot.
        Duration step = totalDuration.dividedBy(req.getUploadToday().intValue());
        List<LocalDateTime> timePoints = new ArrayList();

        for (int i = 0; i < req.getUploadToday().intValue(); ++i) {
            LocalDateTime point = req.getStartTime().plus(step.multipliedBy((long) i));
            timePoints.add(point);
        }

        // Each type branch fetches one series for the device and passes only that list to getPage,
        // so only its block fills fields. This branch and the next set records even when nothing
        // came back, giving one empty-data row per slot.
        if ("水位".equals(req.getMonitorType())) {
            Result<List<WaterLevelData>> levelData = dataStoreApi.waterLevelHisViewByTime(req.getMonitorDeviceCode(), df.format(req.getStartTime()), df.format(req.getEndTime()));
            List<WaterLevelData> waterLevelData = Lists.newArrayList();
            if (null != levelData && !CollectionUtils.isEmpty((Collection) levelData.getData())) {
                waterLevelData.addAll((Collection) levelData.getData());
            }

            page.setRecords(this.getPage(timePoints, req.getCurrent(), req.getSize(), req.getStationName(), req.getStationId(), waterLevelData, null, null, null));
        }

        if ("流量".equals(req.getMonitorType())) {
            Result<List<FluxDataResponseDTO>> fluxData = dataStoreApi.fluxHisViewByTime(req.getMonitorDeviceCode(), df.format(req.getStartTime()), df.format(req.getEndTime()));
            List<FluxDataResponseDTO> fluxDataList = Lists.newArrayList();
            if (null != fluxData && !CollectionUtils.isEmpty((Collection) fluxData.getData())) {
                fluxDataList.addAll((Collection) fluxData.getData());
            }

            page.setRecords(this.getPage(timePoints, req.getCurrent(), req.getSize(), req.getStationName(), req.getStationId(), null, fluxDataList, null, null));
        }

        // Here records are set only when data came back; otherwise the page keeps its default
        // records while still reporting the full expected total.
        if ("雨量".equals(req.getMonitorType())) {
            Result<List<RainFallData>> rainData = dataStoreApi.realDataByTime(req.getMonitorDeviceCode(), df.format(req.getStartTime()), df.format(req.getEndTime()));
            List<RainFallData> rainFallData = Lists.newArrayList();
            if (null != rainData && !CollectionUtils.isEmpty((Collection) rainData.getData())) {
                rainFallData.addAll((Collection) rainData.getData());
                page.setRecords(this.getPage(timePoints, req.getCurrent(), req.getSize(), req.getStationName(), req.getStationId(), null, null, rainFallData, null));
            }
        }

        // This endpoint takes no device code, so rows are filtered afterwards by siteCode equal to
        // the request's device code; equals is called on the request value, so a null siteCode
        // simply does not match.
        if ("水质".equals(req.getMonitorType())) {
            Result<List<WaterQualityData>> listResult = dataStoreApi.hisViewByDefenseTimeQuality(df.format(req.getStartTime()),
                    df.format(req.getEndTime()));
            List<WaterQualityData> waterQualityData = Lists.newArrayList();
            if (listResult != null && !CollectionUtils.isEmpty((Collection) listResult.getData())) {
                waterQualityData.addAll(listResult.getData().stream().filter(e -> req.getMonitorDeviceCode().equals(e.getSiteCode())).collect(Collectors.toList()));
                page.setRecords(this.getPage(timePoints, req.getCurrent(), req.getSize(), req.getStationName(), req.getStationId(), null, null, null, waterQualityData));
            }
        }

        // A type matching none of the four strings yields the expected total with the page's
        // default records.
        return page;
    }

    /**
     * Same validation and slot building as receptionPage, but returns every slot unpaged. Zero
     * uploads, an unknown type, or empty rain or quality data give an empty list; the water-level
     * and flux branches return one row per slot even when no reading was fetched.
     */
    @Override
    public List<StationReceptionDTO> receptionList(StationOnlineStatisticRequest req) {
        Assert.isTrue(StrUtil.isNotBlank(req.getMonitorType()), "站点类型不能为空");
        Assert.isTrue(StrUtil.isNotBlank(req.getMonitorDeviceCode()), "设备编码不能为空");
        Assert.isTrue(null != req.getStartTime(), "开始时间不能为空");
        Assert.isTrue(null != req.getEndTime(), "结束时间不能为空");
        Assert.isTrue(null != req.getUploadToday(), "当天上传次数不能为空");
        if (req.getUploadToday().intValue() == 0) {
            return Lists.newArrayList();
        }
        // split the time range evenly into the expected upload points
        Duration totalDuration = Duration.between(req.getStartTime(), req.getEndTime());
        Duration step = totalDuration.dividedBy(req.getUploadToday().intValue());
        List<LocalDateTime> timePoints = new ArrayList();

        for (int i = 0; i < req.getUploadToday().intValue(); ++i) {
            LocalDateTime point = req.getStartTime().plus(step.multipliedBy((long) i));
            timePoints.add(point);
        }

        // The matched type returns straight away, so later branches are not checked.
        if ("水位".equals(req.getMonitorType())) {
            Result<List<WaterLevelData>> levelData = dataStoreApi.waterLevelHisViewByTime(req.getMonitorDeviceCode(), df.format(req.getStartTime()), df.format(req.getEndTime()));
            List<WaterLevelData> waterLevelData = Lists.newArrayList();
            if (null != levelData && !CollectionUtils.isEmpty((Collection) levelData.getData())) {
                waterLevelData.addAll((Collection) levelData.getData());
            }

            return this.getList(timePoints, req.getStationName(), req.getStationId(), waterLevelData, null, null, null);
        }

        if ("流量".equals(req.getMonitorType())) {
            Result<List<FluxDataResponseDTO>> fluxData = dataStoreApi.fluxHisViewByTime(req.getMonitorDeviceCode(), df.format(req.getStartTime()), df.format(req.getEndTime()));
            List<FluxDataResponseDTO> fluxDataList = Lists.newArrayList();
            if (null != fluxData && !CollectionUtils.isEmpty((Collection) fluxData.getData())) {
                fluxDataList.addAll((Collection) fluxData.getData());
            }

            return this.getList(timePoints, req.getStationName(), req.getStationId(), null, fluxDataList, null, null);
        }

        // With no rain data, control falls through the remaining checks to the empty list at the
        // end.
        if ("雨量".equals(req.getMonitorType())) {
            Result<List<RainFallData>> rainData = dataStoreApi.realDataByTime(req.getMonitorDeviceCode(), df.format(req.getStartTime()), df.format(req.getEndTime()));
            List<RainFallData> rainFallData = Lists.newArrayList();
            if (null != rainData && !CollectionUtils.isEmpty((Collection) rainData.getData())) {
                rainFallData.addAll((Collection) rainData.getData());
                return this.getList(timePoints, req.getStationName(), req.getStationId(), null, null, rainFallData, null);
            }
        }
        // Filtered by siteCode after the fetch, as in receptionPage.
        if ("水质".equals(req.getMonitorType())) {
            Result<List<WaterQualityData>> listResult = dataStoreApi.hisViewByDefenseTimeQuality(df.format(req.getStartTime()),
                    df.format(req.getEndTime()));
            List<WaterQualityData> waterQualityData = Lists.newArrayList();
            if (listResult != null && !CollectionUtils.isEmpty((Collection) listResult.getData())) {
                waterQualityData.addAll(listResult.getData().stream().filter(e -> req.getMonitorDeviceCode().equals(e.getSiteCode())).collect(Collectors.toList()));
                return this.getList(timePoints, req.getStationName(), req.getStationId(), null, null, null, waterQualityData);
            }
        }

        return Lists.newArrayList();
    }

    /**
     * Groups detail DTOs by non-blank data source, giving each group its row count and its latest
     * lastDataTime; rows with a blank source are dropped. Result order follows HashMap iteration,
     * not time or name.
     */
    @Override
    public List<StationDataSourceStatisticDTO> dataSourceStatistic(StationOnlineStatisticRequest req) {
        List<StationOnlineDetailRecordDTO> dtoList = detailRecordService.list(req);
        if (CollUtil.isEmpty(dtoList)) {
            return Lists.newArrayList();
        }
        List<StationDataSourceStatisticDTO> res = Lists.newArrayList();
        Map<String, List<StationOnlineDetailRecordDTO>> listMap = dtoList.stream().filter(e -> StrUtil.isNotBlank(e.getDataSource())).collect(Collectors.groupingBy(StationOnlineDetailRecordDTO::getDataSource));
        for (Map.Entry<String, List<StationOnlineDetailRecordDTO>> entry : listMap.entrySet()) {
            StationDataSourceStatisticDTO statisticDTO = new StationDataSourceStatisticDTO();
            statisticDTO.setDataSource(entry.getKey());
            statisticDTO.setDataCount(entry.getValue().size());
            // nullsFirst followed by reversed puts the newest times first and nulls last, so index
            // 0 is the latest non-null time unless all are null. Example: 10:00, null, 12:00 sorts
            // to 12:00, 10:00, null and yields 12:00. groupingBy never makes an empty group, so
            // get(0) always has an element.
            List<StationOnlineDetailRecordDTO> valueList = entry.getValue().stream().sorted(Comparator.comparing(StationOnlineDetailRecordDTO::getLastDataTime, Comparator.nullsFirst(LocalDateTime::compareTo)).reversed()).collect(Collectors.toList());
            statisticDTO.setLastDataTime(valueList.get(0).getLastDataTime());
            res.add(statisticDTO);
        }
        return res;
    }

    /**
     * Total is the number of hydrology stations plus water quality stations, both loaded in full
     * through list(); the monitor item count is the number of MonitorItemEnum constants; the
     * request is not read.
     */
    @Override
    public CurrentDeviceStatisticsDTO currentDeviceStatistics(StationOnlineStatisticRequest req) {
        CurrentDeviceStatisticsDTO dto = new CurrentDeviceStatisticsDTO();
        List<HydrologyStation> hydrologyStations = hydrologyStationService.list();
        List<WaterQualityStation> waterQualityStations = waterQualityStationService.list();
        dto.setTotal(hydrologyStations.size() + waterQualityStations.size());
        dto.setMonitorItemCount(MonitorItemEnum.values().length);
        // Tables whose volume calVolume sums; adding or removing a name here changes the reported
        // data volume.
        HashSet<String> tableSet = Sets.newHashSet("stc_flux_day",
                "stc_flux_half_hour",
                "stc_flux_hour",
                "stc_flux_month",
                "stc_water_level_day",
                "stc_water_level_month",
                "stc_water_quality_day",
                "stc_water_quality_hour",
                "stc_water_quality_month",
                "stc_rain_fall_all_hour",
                "stc_rain_fall_day",
                "stc_rain_fall_month");
        double dataVolume = hydrologyStationMapper.calVolume(tableSet);
        // The mapper's figure is divided by 1024 and passed to DoubleUtils.fixNumber with 2
        // digits. Example: 3072 becomes 3.0.
        dto.setDataVolume(DoubleUtils.fixNumber((dataVolume / 1024.0), 2));
        return dto;
    }

    /**
     * Takes the slots for a 1-based page and builds one row per slot. fromIndex = (current - 1) *
     * size, and toIndex is capped at the slot count. Example with 48 slots and size 10: page 2
     * covers 10 to 20, page 5 covers 40 to 48 (8 rows), and page 6 starts at 50 and returns an
     * empty list.
     */
    private List<StationReceptionDTO> getPage(List<LocalDateTime> timePoints, long current, long size, String stationName, Long stationId, List<WaterLevelData> waterLevelData, List<FluxDataResponseDTO> fluxDataList, List<RainFallData> rainFallData, List<WaterQualityData> waterQualityData) {
        int fromIndex = (int) ((current - 1L) * size);
        int toIndex = (int) Math.min((long) fromIndex + size, timePoints.size());
        // A page past the end, or current of 0 or less, which gives a negative start, returns an
        // empty list instead of letting subList throw.
        if (fromIndex < timePoints.size() && fromIndex >= 0) {
            List<StationReceptionDTO> res = Lists.newArrayList();
            for (LocalDateTime dateTime : timePoints.subList(fromIndex, toIndex)) {
                StationReceptionDTO dto = new StationReceptionDTO();
                dto.setUploadTime(dateTime);
                dto.setStationId(stationId);
                dto.setStationName(stationName);
                MonitorDataDTO dataDTO = new MonitorDataDTO();
                // A reading matches when its time is strictly within five minutes on either side
                // of the slot; a reading exactly five minutes away, or one with a null timestamp,
                // is skipped. The first match in fetched order wins, and each slot scans the whole
                // list, so the cost is slots times readings.
                if (CollUtil.isNotEmpty(waterLevelData)) {
                    List<WaterLevelData> dataList = waterLevelData.stream().filter(e -> null != e.getDateTimestamp() && e.getDateTimestamp().isAfter(dateTime.minusMinutes(5L)) && e.getDateTimestamp().isBefore(dateTime.plusMinutes(5L))).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(dataList)) {
                        WaterLevelData data = dataList.get(0);
                        dataDTO.setWaterLevel(data.getValue());
                    }
                }
                // Flux rows also carry a water level; only one list is non-null per call, so this
                // cannot clash with the water-level block above.
                if (CollUtil.isNotEmpty(fluxDataList)) {
                    List<FluxDataResponseDTO> dataList = fluxDataList.stream().filter(e -> null != e.getReceivedTime() && e.getReceivedTime().isAfter(dateTime.minusMinutes(5L)) && e.getReceivedTime().isBefore(dateTime.plusMinutes(5L))).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(dataList)) {
                        FluxDataResponseDTO data = dataList.get(0);
                        dataDTO.setWaterLevel(data.getWaterLevel());
                        dataDTO.setRealTimeFlux(data.getRealTimeFlux());
                        dataDTO.setFlowSpeed(data.getFlowSpeed());
                    }
                }
                if (CollUtil.isNotEmpty(rainFallData)) {
                    List<RainFallData> dataList = rainFallData.stream().filter(e -> null != e.getDateTimestamp() && e.getDateTimestamp().isAfter(dateTime.minusMinutes(5L)) && e.getDateTimestamp().isBefore(dateTime.plusMinutes(5L))).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(dataList)) {
                        RainFallData data = dataList.get(0);
                        dataDTO.setRain(data.getValue());
                    }
                }
                // Copies every water quality field from the first matching row; with no match they
                // stay at the MonitorDataDTO defaults.
                if (CollUtil.isNotEmpty(waterQualityData)) {
                    List<WaterQualityData> dataList = waterQualityData.stream().filter(e -> null != e.getTimeStamp() && e.getTimeStamp().isAfter(dateTime.minusMinutes(5L)) && e.getTimeStamp().isBefore(dateTime.plusMinutes(5L))).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(dataList)) {
                        WaterQualityData data = dataList.get(0);
                        dataDTO.setNd(data.getNd());
                        dataDTO.setPh(data.getPh());
                        dataDTO.setZd(data.getZd());
                        dataDTO.setZl(data.getZl());
                        dataDTO.setTemp(data.getTemp());
                        dataDTO.setRjy(data.getRjy());
                        dataDTO.setCod(data.getCod());
                    }
                }
                // uploadData is always set, so a slot with no matching reading still appears with
                // an empty MonitorDataDTO.
                dto.setUploadData(dataDTO);
                res.add(dto);
            }
            return res;
        } else {
            return new ArrayList();
        }
    }

    /**
     * Same per-slot matching as getPage, including the five-minute strict window and first-match
     * rule, but over every slot with no slicing; any change to the matching must be made in both
     * helpers.
     */
    private List<StationReceptionDTO> getList(List<LocalDateTime> timePoints, String stationName, Long stationId, List<WaterLevelData> waterLevelData, List<FluxDataResponseDTO> fluxDataList, List<RainFallData> rainFallData, List<WaterQualityData> waterQualityData) {
        List<StationReceptionDTO> res = Lists.newArrayList();
        for (LocalDateTime dateTime : timePoints) {
            StationReceptionDTO dto = new StationReceptionDTO();
            dto.setUploadTime(dateTime);
            dto.setStationId(stationId);
            dto.setStationName(stationName);
            MonitorDataDTO dataDTO = new MonitorDataDTO();
            // Skipped when the list is null or empty, which is how the caller picks which block
            // applies.
            if (CollUtil.isNotEmpty(waterLevelData)) {
                List<WaterLevelData> dataList = waterLevelData.stream().filter(e -> null != e.getDateTimestamp() && e.getDateTimestamp().isAfter(dateTime.minusMinutes(5L)) && e.getDateTimestamp().isBefore(dateTime.plusMinutes(5L))).collect(Collectors.toList());
                if (CollUtil.isNotEmpty(dataList)) {
                    WaterLevelData data = dataList.get(0);
                    dataDTO.setWaterLevel(data.getValue());
                }
            }
            if (CollUtil.isNotEmpty(fluxDataList)) {
                List<FluxDataResponseDTO> dataList = fluxDataList.stream().filter(e -> null != e.getReceivedTime() && e.getReceivedTime().isAfter(dateTime.minusMinutes(5L)) && e.getReceivedTime().isBefore(dateTime.plusMinutes(5L))).collect(Collectors.toList());
                if (CollUtil.isNotEmpty(dataList)) {
                    FluxDataResponseDTO data = dataList.get(0);
                    dataDTO.setWaterLevel(data.getWaterLevel());
                    dataDTO.setRealTimeFlux(data.getRealTimeFlux());
                    dataDTO.setFlowSpeed(data.getFlowSpeed());
                }
            }
            if (CollUtil.isNotEmpty(rainFallData)) {
                List<RainFallData> dataList = rainFallData.stream().filter(e -> null != e.getDateTimestamp() && e.getDateTimestamp().isAfter(dateTime.minusMinutes(5L)) && e.getDateTimestamp().isBefore(dateTime.plusMinutes(5L))).collect(Collectors.toList());
                if (CollUtil.isNotEmpty(dataList)) {
                    RainFallData data = dataList.get(0);
                    dataDTO.setRain(data.getValue());
                }
            }
            if (CollUtil.isNotEmpty(waterQualityData)) {
                List<WaterQualityData> dataList = waterQualityData.stream().filter(e -> null != e.getTimeStamp() && e.getTimeStamp().isAfter(dateTime.minusMinutes(5L)) && e.getTimeStamp().isBefore(dateTime.plusMinutes(5L))).collect(Collectors.toList());
                if (CollUtil.isNotEmpty(dataList)) {
                    WaterQualityData data = dataList.get(0);
                    dataDTO.setNd(data.getNd());
                    dataDTO.setPh(data.getPh());
                    dataDTO.setZd(data.getZd());
                    dataDTO.setZl(data.getZl());
                    dataDTO.setTemp(data.getTemp());
                    dataDTO.setRjy(data.getRjy());
                    dataDTO.setCod(data.getCod());
                }
            }
            // Every slot yields a row, so the list length always equals the number of slots.
            dto.setUploadData(dataDTO);
            res.add(dto);
        }
        return res;
    }
}
