/*
 * Lists per-station online records, either as one page or as a full list, filtered by statistic
 * time and today-offline flag. Both methods follow the same steps: query the records, collect
 * their station ids, load matching hydrology and water-quality stations in one query each, and map
 * every record to a DTO. Each DTO gets an online label and, depending on its monitor type, a
 * station name and device code from one of the two station tables.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.StationOnlineDetailRecord;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.StationOnlineDetailRecordMapper;
import com.valdanix.xihu.basicinfo.dto.request.station.StationOnlineStatisticRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.StationOnlineDetailRecordDTO;
import com.valdanix.xihu.basicinfo.service.HydrologyStationService;
import com.valdanix.xihu.basicinfo.service.StationOnlineDetailRecordService;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class StationOnlineDetailRecordServiceImpl extends ServiceImpl<StationOnlineDetailRecordMapper, StationOnlineDetailRecord> implements StationOnlineDetailRecordService {

    /**
     * Supplies names and device codes for records of water level, flow and rainfall types.
     */
    @Resource
    private HydrologyStationService hydrologyStationService;
    /**
     * Supplies site names and device codes for records of the water-quality type.
     */
    @Resource
    private WaterQualityStationService waterQualityStationService;

    /**
     * Filters are added only for non-null request fields, so an empty request pages over every
     * record.
     */
    @Override
    public Page<StationOnlineDetailRecordDTO> page(StationOnlineStatisticRequest req) {
        Page<StationOnlineDetailRecordDTO> page = new Page<>();
        LambdaQueryWrapper<StationOnlineDetailRecord> w = new LambdaQueryWrapper<>();
        if (null != req.getStatisticTime()) {
            w.eq(StationOnlineDetailRecord::getStatisticTime, req.getStatisticTime());
        }
        if (null != req.getTodayOffline()) {
            w.eq(StationOnlineDetailRecord::getTodayOffline, req.getTodayOffline());
        }
        // Paging uses the request's current and size values; the total, size and current are
        // copied out before the records are converted.
        IPage<StationOnlineDetailRecord> recordIPage = baseMapper.selectPage(new Page(req.getCurrent(), req.getSize()), w);
        page.setTotal(recordIPage.getTotal());
        page.setSize(recordIPage.getSize());
        page.setCurrent(recordIPage.getCurrent());
        // With no records on this page, the returned page keeps its totals but no converted
        // records, and no station queries run.
        if (CollUtil.isEmpty(recordIPage.getRecords())) {
            return page;
        }
        // A set removes repeated station ids, so each station is requested once even when it has
        // several records.
        Set<Long> stationIds = recordIPage.getRecords().stream().map(StationOnlineDetailRecord::getStationId).collect(Collectors.toSet());

        // Both station tables are queried with the same id set, because a record's id may belong
        // to either table.
        List<HydrologyStation> hydrologyStations = hydrologyStationService.list(new LambdaQueryWrapper<HydrologyStation>().in(HydrologyStation::getId, stationIds));
        Map<Long, HydrologyStation> hydrologyStationMap = Maps.newHashMap();
        if (CollUtil.isNotEmpty(hydrologyStations)) {
            // The map starts empty and is replaced only when rows were found, so later lookups
            // never see null; a duplicate id would make toMap throw.
            hydrologyStationMap = hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getId, Function.identity()));
        }

        List<WaterQualityStation> waterQualityStations = waterQualityStationService.list(new LambdaQueryWrapper<WaterQualityStation>().in(WaterQualityStation::getId, stationIds));
        Map<Long, WaterQualityStation> waterQualityStationMap = Maps.newHashMap();
        if (CollUtil.isNotEmpty(waterQualityStations)) {
            waterQualityStationMap = waterQualityStations.stream().collect(Collectors.toMap(WaterQualityStation::getId, Function.identity()));
        }
        // These copies are effectively final, which the lambda below needs because the maps may be
        // reassigned above.
        Map<Long, HydrologyStation> finalHydrologyStationMap = hydrologyStationMap;
        Map<Long, WaterQualityStation> finalWaterQualityStationMap = waterQualityStationMap;
        page.setRecords(recordIPage.getRecords().stream().map(t -> {
            StationOnlineDetailRecordDTO detail = new StationOnlineDetailRecordDTO();
            BeanUtils.copyProperties(t, detail);
            // Only an isOnline value of exactly 1 gives the online label; 0, any other number or
            // null gives the offline label.
            detail.setIsOnlineName(null != detail.getIsOnline() && detail.getIsOnline() == 1 ? "在线" : "离线");
            // Water level, flow and rainfall records take the station name and device code from
            // the hydrology station; if no station matches, both fields keep the values copied
            // from the record.
            if (("水位".equals(detail.getMonitorType()) || "流量".equals(detail.getMonitorType()) || "雨量".equals(detail.getMonitorType())) && CollUtil.isNotEmpty(finalHydrologyStationMap) && finalHydrologyStationMap.containsKey(t.getStationId())) {
                detail.setStationName(finalHydrologyStationMap.get(t.getStationId()).getName());
                detail.setMonitorDeviceCode(finalHydrologyStationMap.get(t.getStationId()).getMonitorDeviceCode());
            }
            // Water-quality records use siteName and deviceCode, which are different fields from
            // the hydrology station's.
            if ("水质".equals(detail.getMonitorType()) && CollUtil.isNotEmpty(finalWaterQualityStationMap) && finalWaterQualityStationMap.containsKey(t.getStationId())) {
                detail.setStationName(finalWaterQualityStationMap.get(t.getStationId()).getSiteName());
                detail.setMonitorDeviceCode(finalWaterQualityStationMap.get(t.getStationId()).getDeviceCode());
            }
            return detail;
        }).collect(Collectors.toList()));
        return page;
    }

    /**
     * Same filtering and enrichment as page, but with no paging, so every matching record is
     * loaded and converted.
     */
    @Override
    public List<StationOnlineDetailRecordDTO> list(StationOnlineStatisticRequest req) {
        List<StationOnlineDetailRecordDTO> res = Lists.newArrayList();
        LambdaQueryWrapper<StationOnlineDetailRecord> w = new LambdaQueryWrapper<>();
        if (null != req.getStatisticTime()) {
            w.eq(StationOnlineDetailRecord::getStatisticTime, req.getStatisticTime());
        }
        if (null != req.getTodayOffline()) {
            w.eq(StationOnlineDetailRecord::getTodayOffline, req.getTodayOffline());
        }
        List<StationOnlineDetailRecord> recordList = baseMapper.selectList(w);
        // An empty result returns the new empty list and skips both station queries.
        if (CollUtil.isEmpty(recordList)) {
            return res;
        }
        // Station ids are collected once so each station table is queried only one time for the
        // whole list.
        Set<Long> stationIds = recordList.stream().map(StationOnlineDetailRecord::getStationId).collect(Collectors.toSet());

        List<HydrologyStation> hydrologyStations = hydrologyStationService.list(new LambdaQueryWrapper<HydrologyStation>().in(HydrologyStation::getId, stationIds));
        Map<Long, HydrologyStation> hydrologyStationMap = Maps.newHashMap();
        if (CollUtil.isNotEmpty(hydrologyStations)) {
            hydrologyStationMap = hydrologyStations.stream().collect(Collectors.toMap(HydrologyStation::getId, Function.identity()));
        }

        List<WaterQualityStation> waterQualityStations = waterQualityStationService.list(new LambdaQueryWrapper<WaterQualityStation>().in(WaterQualityStation::getId, stationIds));
        Map<Long, WaterQualityStation> waterQualityStationMap = Maps.newHashMap();
        if (CollUtil.isNotEmpty(waterQualityStations)) {
            waterQualityStationMap = waterQualityStations.stream().collect(Collectors.toMap(WaterQualityStation::getId, Function.identity()));
        }
        Map<Long, HydrologyStation> finalHydrologyStationMap = hydrologyStationMap;
        Map<Long, WaterQualityStation> finalWaterQualityStationMap = waterQualityStationMap;
        // Each record maps to one DTO in the original order, using the same type-based station
        // lookup as page.
        return recordList.stream().map(t -> {
            StationOnlineDetailRecordDTO detail = new StationOnlineDetailRecordDTO();
            BeanUtils.copyProperties(t, detail);
            detail.setIsOnlineName(null != detail.getIsOnline() && detail.getIsOnline() == 1 ? "在线" : "离线");
            if (("水位".equals(detail.getMonitorType()) || "流量".equals(detail.getMonitorType()) || "雨量".equals(detail.getMonitorType())) && CollUtil.isNotEmpty(finalHydrologyStationMap) && finalHydrologyStationMap.containsKey(t.getStationId())) {
                detail.setStationName(finalHydrologyStationMap.get(t.getStationId()).getName());
                detail.setMonitorDeviceCode(finalHydrologyStationMap.get(t.getStationId()).getMonitorDeviceCode());
            }
            if ("水质".equals(detail.getMonitorType()) && CollUtil.isNotEmpty(finalWaterQualityStationMap) && finalWaterQualityStationMap.containsKey(t.getStationId())) {
                detail.setStationName(finalWaterQualityStationMap.get(t.getStationId()).getSiteName());
                detail.setMonitorDeviceCode(finalWaterQualityStationMap.get(t.getStationId()).getDeviceCode());
            }
            return detail;
        }).collect(Collectors.toList());
    }
}
