/*
 * Builds a daily online report for hydrology and water-quality stations, covering the previous
 * calendar day. The public method loads the stations of both kinds and counts how many are online
 * and offline. For each station it asks DataStoreApi for that day's readings and fills a detail
 * row with the reading count, the latest reading time and a data source name taken from
 * StationDataSourceConfig. After a kind is processed, the today-offline flag of its stations is
 * cleared and saved, so the flag gathered during a day is read here once and then reset. One
 * summary row and the collected detail rows are saved at the end.
 */
package com.valdanix.xihu.basicinfo.job;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.StationDataSourceConfig;
import com.valdanix.xihu.basicinfo.dao.entity.StationOnlineDetailRecord;
import com.valdanix.xihu.basicinfo.dao.entity.StationOnlineStatisticRecord;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dto.rpc.FluxDataResponseDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.RainFallData;
import com.valdanix.xihu.basicinfo.dto.rpc.WaterLevelData;
import com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData;
import com.valdanix.xihu.basicinfo.service.HydrologyStationService;
import com.valdanix.xihu.basicinfo.service.StationDataSourceConfigService;
import com.valdanix.xihu.basicinfo.service.StationOnlineDetailRecordService;
import com.valdanix.xihu.basicinfo.service.StationOnlineStatisticRecordService;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * The bean name differs from the class name, so lookups by name must use
 * IoTDevicesOnlineStatisticsJob.
 */
@Slf4j
@Component("IoTDevicesOnlineStatisticsJob")
public class StationOnlineStatisticsJob {

    @Resource
    private DataStoreApi dataStoreApi;

    @Resource
    private HydrologyStationService hydrologyStationService;

    @Resource
    private WaterQualityStationService waterQualityStationService;

    @Resource
    private StationOnlineStatisticRecordService statisticRecordService;

    @Resource
    private StationOnlineDetailRecordService detailRecordService;

    @Resource
    private StationDataSourceConfigService dataSourceConfigService;


    /**
     * Shared formatter for the time-window strings sent to DataStoreApi; DateTimeFormatter is
     * immutable, so one static instance can serve concurrent runs.
     */
    private static DateTimeFormatter df;

    static {
        df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }

    public StationOnlineStatisticsJob() {
    }

    /**
     * Reports on the day before the run: a run at any time on day D gets statistic date D-1 and
     * query window D-1 00:00:00 to D-1 23:59:59.
     */
    public void stationOnlineStatistics() {
        // now is captured once, so the statistic date, every detail row and every query window
        // come from the same instant even if the run crosses midnight.
        LocalDateTime now = LocalDateTime.now();
        log.info("stationOnlineStatistics:start:{}", now);

        List<HydrologyStation> hydrologyStations = hydrologyStationService.list();
        List<WaterQualityStation> waterQualityStations = waterQualityStationService.list();
        StationOnlineStatisticRecord statisticRecord = new StationOnlineStatisticRecord();
        statisticRecord.setStatisticTime(now.minusDays(1).toLocalDate());
        // Running totals across both station kinds. online plus offline can be less than total,
        // because a station with a null isOnline and no today-offline flag falls into neither
        // count.
        int total = 0;
        int onlineCount = 0;
        int offlineCount = 0;
        Set<String> sourceNames = Sets.newHashSet();
        List<StationOnlineDetailRecord> stationOnlineDetailRecords = Lists.newArrayList();

        if (CollUtil.isNotEmpty(hydrologyStations)) {
            total += hydrologyStations.size();
            // A station counts as offline if it was flagged offline at some point (todayOffline
            // true) or its isOnline is 0; for example, todayOffline true with isOnline 1 counts as
            // offline.
            long offline = hydrologyStations.stream().filter(e -> null != e.getTodayOffline() && e.getTodayOffline()
                    || (null != e.getIsOnline() && e.getIsOnline().equals(0))).count();
            // Online needs no today-offline flag and isOnline exactly 1, so one station can never
            // match both filters.
            long online = hydrologyStations.stream().filter(e -> (null == e.getTodayOffline() || !e.getTodayOffline())
                    && (null != e.getIsOnline() && e.getIsOnline().equals(1))).count();
            onlineCount += online;
            offlineCount += offline;
            Set<Long> stationIds = hydrologyStations.stream().map(HydrologyStation::getId).collect(Collectors.toSet());
            // Loads data-source configs only for these station ids and only for the three
            // hydrology monitor types (water level, rainfall, flow), which keeps water-quality
            // configs out of this map.
            List<StationDataSourceConfig> configList = dataSourceConfigService.list(new LambdaQueryWrapper<StationDataSourceConfig>().
                    in(StationDataSourceConfig::getStationId, stationIds)
                    .in(StationDataSourceConfig::getMonitorType, Sets.newHashSet("水位", "雨量", "流量")));
            // Stays an empty map when no configs are found, and the later lookup then leaves
            // dataSource unset.
            Map<Long, List<StationDataSourceConfig>> configMap = Maps.newHashMap();
            if (CollUtil.isNotEmpty(configList)) {
                configMap = configList.stream().collect(Collectors.groupingBy(StationDataSourceConfig::getStationId));
                sourceNames.addAll(configList.stream().map(StationDataSourceConfig::getSourceName).collect(Collectors.toSet()));
            }
            // One detail row per station. The counts default to 0, so a station whose type matches
            // none of the three branches, or whose query returns nothing, is recorded with zero
            // readings and no last data time.
            for (HydrologyStation station : hydrologyStations) {
                StationOnlineDetailRecord detailRecord = new StationOnlineDetailRecord();
                detailRecord.setStatisticTime(now.minusDays(1).toLocalDate());
                detailRecord.setStationId(station.getId());
                detailRecord.setIsOnline(station.getIsOnline());
                detailRecord.setTodayOffline(station.getTodayOffline());
                detailRecord.setMonitorType(station.getMonitorType());
                // uploadToday is always 0 in this method; only receiveToday is filled from fetched
                // data.
                detailRecord.setUploadToday(0);
                detailRecord.setReceiveToday(0);
                if ("水位".equals(station.getMonitorType())) {
                    // Queries the device's readings by monitorDeviceCode over the whole previous
                    // day; a null Result or an empty data list leaves the zero count in place.
                    Result<List<WaterLevelData>> levelData = dataStoreApi.waterLevelHisViewByTime(station.getMonitorDeviceCode(), df.format(now.minusDays(1).withHour(0).withMinute(0).withSecond(0).withNano(0)), df.format(now.minusDays(1).withHour(23).withMinute(59).withSecond(59).withNano(59)));
                    if (null != levelData && !CollectionUtils.isEmpty(levelData.getData())) {
                        List<WaterLevelData> data = levelData.getData();
                        // receiveToday is the number of readings returned. The sort that follows
                        // uses nullsFirst and then reverses, which moves null timestamps to the
                        // end, so element 0 carries the latest timestamp and is null only when
                        // every reading lacks one.
                        detailRecord.setReceiveToday(data.size());
                        //按时间倒序，取最新一条
                        List<WaterLevelData> dataList = data.stream().sorted(Comparator.comparing(
                                WaterLevelData::getDateTimestamp, Comparator.nullsFirst(LocalDateTime::compareTo)).reversed()).collect(Collectors.toList());
                        detailRecord.setLastDataTime(dataList.get(0).getDateTimestamp());
                    }
                }
                // Flow readings come from fluxHisViewByTime, and the latest time is taken from
                // receivedTime rather than a date timestamp; otherwise this mirrors the
                // water-level branch.
                if ("流量".equals(station.getMonitorType())) {
                    Result<List<FluxDataResponseDTO>> fluxData = dataStoreApi.fluxHisViewByTime(station.getMonitorDeviceCode(), df.format(now.minusDays(1).withHour(0).withMinute(0).withSecond(0).withNano(0)), df.format(now.minusDays(1).withHour(23).withMinute(59).withSecond(59).withNano(59)));
                    if (null != fluxData && !CollectionUtils.isEmpty(fluxData.getData())) {
                        List<FluxDataResponseDTO> data = fluxData.getData();
                        detailRecord.setReceiveToday(data.size());
                        //按时间倒序，取最新一条
                        List<FluxDataResponseDTO> dataList = data.stream().sorted(Comparator.comparing(
                                FluxDataResponseDTO::getReceivedTime, Comparator.nullsFirst(LocalDateTime::compareTo)).reversed()).collect(Collectors.toList());
                        detailRecord.setLastDataTime(dataList.get(0).getReceivedTime());
                    }
                }
                // Rainfall goes through realDataByTime with the same window and the same
                // latest-reading rule.
                if ("雨量".equals(station.getMonitorType())) {
                    Result<List<RainFallData>> rainData = dataStoreApi.realDataByTime(station.getMonitorDeviceCode(), df.format(now.minusDays(1).withHour(0).withMinute(0).withSecond(0).withNano(0)), df.format(now.minusDays(1).withHour(23).withMinute(59).withSecond(59).withNano(59)));
                    if (null != rainData && !CollectionUtils.isEmpty(rainData.getData())) {
                        List<RainFallData> data = rainData.getData();
                        detailRecord.setReceiveToday(data.size());
                        //按时间倒序，取最新一条
                        List<RainFallData> dataList = data.stream().sorted(Comparator.comparing(
                                RainFallData::getDateTimestamp, Comparator.nullsFirst(LocalDateTime::compareTo)).reversed()).collect(Collectors.toList());
                        detailRecord.setLastDataTime(dataList.get(0).getDateTimestamp());
                    }
                }
                // When a station has several configs, the first one in query order supplies the
                // data source name.
                if (CollUtil.isNotEmpty(configMap) && configMap.containsKey(station.getId())) {
                    detailRecord.setDataSource(configMap.get(station.getId()).get(0).getSourceName());
                }
                stationOnlineDetailRecords.add(detailRecord);
            }
            // The flag is cleared only after every detail row has copied it, so the rows keep the
            // day's value while the stations are saved with the flag reset by updateBatchById.
            hydrologyStations.forEach(x -> x.setTodayOffline(false));
            hydrologyStationService.updateBatchById(hydrologyStations);
        }
        if (CollUtil.isNotEmpty(waterQualityStations)) {
            // Same counting rules as the hydrology branch.
            total += waterQualityStations.size();
            long offline = waterQualityStations.stream().filter(e -> null != e.getTodayOffline() && e.getTodayOffline()
                    || (null != e.getIsOnline() && e.getIsOnline().equals(0))).count();
            long online = waterQualityStations.stream().filter(e -> (null == e.getTodayOffline() || !e.getTodayOffline())
                    && (null != e.getIsOnline() && e.getIsOnline().equals(1))).count();
            onlineCount += online;
            offlineCount += offline;
            Set<Long> stationIds = waterQualityStations.stream().map(WaterQualityStation::getId).collect(Collectors.toSet());
            // Configs here are limited to the water-quality monitor type.
            List<StationDataSourceConfig> configList = dataSourceConfigService.list(new LambdaQueryWrapper<StationDataSourceConfig>().
                    in(StationDataSourceConfig::getStationId, stationIds)
                    .in(StationDataSourceConfig::getMonitorType, Sets.newHashSet("水质")));

            Map<Long, List<StationDataSourceConfig>> configMap = Maps.newHashMap();
            if (CollUtil.isNotEmpty(configList)) {
                configMap = configList.stream().collect(Collectors.groupingBy(StationDataSourceConfig::getStationId));
                sourceNames.addAll(configList.stream().map(StationDataSourceConfig::getSourceName).collect(Collectors.toSet()));
            }
            // Unlike hydrology, water-quality readings come from one call covering all sites for
            // the day, and are then matched to stations by site code instead of through one
            // request per station.
            Result<List<WaterQualityData>> listResult = dataStoreApi.hisViewByDefenseTimeQuality(df.format(now.minusDays(1).withHour(0).withMinute(0).withSecond(0).withNano(0)), df.format(now.minusDays(1).withHour(23).withMinute(59).withSecond(59).withNano(59)));
            Map<String, List<WaterQualityData>> waterQualityDataMap = Maps.newHashMap();
            if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                List<WaterQualityData> waterQualityData = listResult.getData();
                // Readings without a site code are dropped before grouping, because
                // Collectors.groupingBy rejects null keys.
                waterQualityDataMap = waterQualityData.stream().filter(f -> f.getSiteCode() != null).collect(Collectors.groupingBy(WaterQualityData::getSiteCode));
            }
            for (WaterQualityStation station : waterQualityStations) {
                StationOnlineDetailRecord detailRecord = new StationOnlineDetailRecord();
                detailRecord.setStatisticTime(now.minusDays(1).toLocalDate());
                detailRecord.setStationId(station.getId());
                detailRecord.setIsOnline(station.getIsOnline());
                detailRecord.setTodayOffline(station.getTodayOffline());
                // The monitor type is fixed to the water-quality label rather than copied from the
                // station.
                detailRecord.setMonitorType("水质");
                detailRecord.setUploadToday(0);
                detailRecord.setReceiveToday(0);
                // A station whose site code has no readings in the map keeps a zero count and no
                // last data time; the latest time uses the same nulls-last ordering as above.
                if (CollUtil.isNotEmpty(waterQualityDataMap) && waterQualityDataMap.containsKey(station.getSiteCode())) {
                    List<WaterQualityData> data = waterQualityDataMap.get(station.getSiteCode());
                    detailRecord.setReceiveToday(data.size());
                    //按时间倒序，取最新一条
                    List<WaterQualityData> dataList = data.stream().sorted(Comparator.comparing(
                            WaterQualityData::getTimeStamp, Comparator.nullsFirst(LocalDateTime::compareTo)).reversed()).collect(Collectors.toList());
                    detailRecord.setLastDataTime(dataList.get(0).getTimeStamp());
                }
                if (CollUtil.isNotEmpty(configMap) && configMap.containsKey(station.getId())) {
                    detailRecord.setDataSource(configMap.get(station.getId()).get(0).getSourceName());
                }
                stationOnlineDetailRecords.add(detailRecord);
            }
            // Reset and saved after the detail rows are built, for the same reason as the
            // hydrology reset.
            waterQualityStations.forEach(x -> x.setTodayOffline(false));
            waterQualityStationService.updateBatchById(waterQualityStations);
        }
        statisticRecord.setTotal(total);
        statisticRecord.setOnlineCount(onlineCount);
        statisticRecord.setOfflineCount(offlineCount);
        // The summary row is saved even when both station lists are empty, with all three counts
        // at 0.
        statisticRecordService.save(statisticRecord);

        // Detail rows are batch-saved only when at least one station was processed.
        if (CollUtil.isNotEmpty(stationOnlineDetailRecords)) {
            detailRecordService.saveBatch(stationOnlineDetailRecords);
        }
        log.info("stationOnlineStatistics:end");
    }
}
