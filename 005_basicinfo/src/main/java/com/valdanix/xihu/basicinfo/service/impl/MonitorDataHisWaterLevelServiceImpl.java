/*
 * Builds water-level history series for one hydrology station. It loads the station by relation id
 * and the entity record registered for the water-level type, then lists the monitor items defined
 * for that type. Next it reads the water-level rows whose site code equals the station's monitor
 * device code, inclusive of both time bounds, ordered by timestamp ascending. Each item becomes
 * one DTO sharing the same timestamps; only WL_WATER_LEVEL receives the row value, and other items
 * receive null.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorItem;
import com.valdanix.xihu.basicinfo.dao.entity.WaterLevelData;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterLevelDataMapper;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataHisDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataValueDTO;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.enums.MonitorItemEnum;
import com.valdanix.xihu.basicinfo.service.EntityInfoService;
import com.valdanix.xihu.basicinfo.service.MonitorDataHisService;
import com.valdanix.xihu.basicinfo.service.MonitorItemService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 水位数据查询 service
 */
@Service("monitorDataHisC2000001")
public class MonitorDataHisWaterLevelServiceImpl implements MonitorDataHisService {

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    @Resource
    private WaterLevelDataMapper waterLevelDataMapper;
    @Resource
    private EntityInfoService entityInfoService;
    @Resource
    private MonitorItemService monitorItemService;

    /**
     * UnifiedException is raised for a missing station, a missing entity or a period without rows.
     * An empty result comes back only when the water-level type has no monitor items configured.
     */
    @Override
    public List<MonitorDataHisDTO> get(List<String> itemCodes, Long relationId, LocalDateTime startTime, LocalDateTime endTime) {

        List<MonitorDataHisDTO> retList = new ArrayList<>();

        // 判空
        HydrologyStation hydrologyStation = hydrologyStationMapper.selectById(relationId);
        if (hydrologyStation == null) {
            throw new UnifiedException("水位站点不存在");
        }
        // The entity is matched by the water-level type code plus relationId, so the same
        // relationId registered under another type is not picked up here.
        EntityInfoDTO entityInfoDTO = entityInfoService.selectByEntityTypeCodeAndRelationId(EntityTypeCodeEnum.MONITOR_STA_WATER_LEVEL.getCode(), relationId);
        if (entityInfoDTO == null) {
            throw new UnifiedException("实体对象不存在！");
        }

        // "监测项"
        List<MonitorItem> monitorItemList = monitorItemService.listByEntityTypeCode(EntityTypeCodeEnum.MONITOR_STA_WATER_LEVEL.getCode());
        // Returning here skips the data query entirely when no items are configured.
        if (CollectionUtils.isEmpty(monitorItemList)) {
            return retList;
        }

        // 水位数据
        List<WaterLevelData> waterLevelDataList = waterLevelDataMapper.selectList(new LambdaQueryWrapper<WaterLevelData>()
                .eq(WaterLevelData::getSiteCode, hydrologyStation.getMonitorDeviceCode())
                .ge(WaterLevelData::getDateTimestamp, startTime)
                .le(WaterLevelData::getDateTimestamp, endTime)
                .orderByAsc(WaterLevelData::getDateTimestamp)
        );
        // 判空
        if (CollectionUtils.isEmpty(waterLevelDataList)) {
            // A period with no readings is reported as an error, not as an empty list.
            throw new UnifiedException("水位站该时间范围没有数据");
        }

        // 数组组合
        if (!CollectionUtils.isEmpty(waterLevelDataList)) {

            // Example: 3 items and 10 rows give 3 DTOs of 10 entries each, and only the
            // WL_WATER_LEVEL series holds numbers.
            for (MonitorItem monitorItem : monitorItemList) {
                // 组合,先判空,再置值
                MonitorDataHisDTO monitorDataHisDTO = new MonitorDataHisDTO();
                monitorDataHisDTO.setEntityId(entityInfoDTO.getId());
                monitorDataHisDTO.setEntityName(entityInfoDTO.getRelationName());
                monitorDataHisDTO.setEntityType(entityInfoDTO.getEntityTypeId());
                monitorDataHisDTO.setItemCode(monitorItem.getCode());
                monitorDataHisDTO.setItemId(monitorItem.getId());
                monitorDataHisDTO.setItemName(monitorItem.getName());
                List<MonitorDataValueDTO> valueDTOList = new ArrayList<>();
                monitorDataHisDTO.setValues(valueDTOList);
                // The rows come back sorted ascending by timestamp, so each value list is in time
                // order.
                for (WaterLevelData waterLevelData : waterLevelDataList) {
                    MonitorDataValueDTO valueDTO = new MonitorDataValueDTO();
                    valueDTO.setTime(waterLevelData.getDateTimestamp());
                    // A null item code leaves setValue uncalled, so the entry keeps the DTO's
                    // initial value.
                    if (monitorItem.getCode() != null) {
                        if (MonitorItemEnum.WL_WATER_LEVEL.getCode().equals(monitorItem.getCode())){
                            valueDTO.setValue(String.valueOf(waterLevelData.getValue()));
                        } else {
                            valueDTO.setValue(null);
                        }
                    }
                    // Every row adds one entry, so series from different items line up index by
                    // index.
                    valueDTOList.add(valueDTO);
                }
                retList.add(monitorDataHisDTO);
            }
        }
        return retList;
    }
}
