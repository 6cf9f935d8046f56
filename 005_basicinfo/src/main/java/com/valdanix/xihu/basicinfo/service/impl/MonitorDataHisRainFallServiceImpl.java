/*
 * Builds rainfall history series for one hydrology station. It loads the station by relation id,
 * then the entity record registered for the rainfall station type, then the monitor items
 * configured for that type. Next it reads the rainfall rows whose site code equals the station's
 * monitor device code and whose timestamp lies between startTime and endTime, both ends included,
 * in ascending time order. Each monitor item becomes one DTO that repeats the same timestamps.
 * Only the R_HOUR_TOTAL item carries the row value; every other item gets null values.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorItem;
import com.valdanix.xihu.basicinfo.dao.entity.RainFallData;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RainFallDataMapper;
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
 * 雨量数据查询 service
 */
@Service("monitorDataHisC2000002")
public class MonitorDataHisRainFallServiceImpl implements MonitorDataHisService {

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    @Resource
    private EntityInfoService entityInfoService;
    @Resource
    private MonitorItemService monitorItemService;
    @Resource
    private RainFallDataMapper rainFallDataMapper;

    /**
     * A missing station, a missing entity record or an empty time range raises UnifiedException.
     * An empty list comes back only when the rainfall type has no monitor items, and that check
     * happens before any rainfall query runs.
     */
    @Override
    public List<MonitorDataHisDTO> get(List<String> itemCodes, Long relationId, LocalDateTime startTime, LocalDateTime endTime) {

        List<MonitorDataHisDTO> retList = new ArrayList<>();

        // 判空
        HydrologyStation hydrologyStation = hydrologyStationMapper.selectById(relationId);
        if (hydrologyStation == null) {
            throw new UnifiedException("无该雨量站点");
        }
        // The lookup uses the rainfall station type code together with relationId, so an entity of
        // another type with the same relationId does not match. Its id, relation name and type id
        // are copied into every DTO built below.
        EntityInfoDTO entityInfoDTO = entityInfoService.selectByEntityTypeCodeAndRelationId(EntityTypeCodeEnum.MONITOR_STA_RAIN_FALL.getCode(), relationId);
        if (entityInfoDTO == null) {
            throw new UnifiedException("实体类型不存在");
        }

        // "监测项"
        List<MonitorItem> monitorItemList = monitorItemService.listByEntityTypeCode(EntityTypeCodeEnum.MONITOR_STA_RAIN_FALL.getCode());
        if (CollectionUtils.isEmpty(monitorItemList)) {
            return retList;
        }

        // 雨量
        List<RainFallData> rainFallDataList = rainFallDataMapper.selectList(new LambdaQueryWrapper<RainFallData>()
                .eq(RainFallData::getSiteCode, hydrologyStation.getMonitorDeviceCode())
                .ge(RainFallData::getDateTimestamp, startTime)
                .le(RainFallData::getDateTimestamp, endTime)
                .orderByAsc(RainFallData::getDateTimestamp)
        );

        // 判空
        if (CollectionUtils.isEmpty(rainFallDataList)) {
            // An empty time range is reported as an error rather than as an empty list, so callers
            // must catch UnifiedException to handle periods with no readings.
            throw new UnifiedException("雨量站该时间范围没有数据");
        }

        // 数组组合
        if (!CollectionUtils.isEmpty(rainFallDataList)) {
            // For example, 2 monitor items and 24 rainfall rows give 2 DTOs, each with 24 value
            // entries at the same timestamps.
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
                // The rows are already sorted by timestamp ascending, so every value list keeps
                // that time order.
                for (RainFallData rainFallData : rainFallDataList) {
                    MonitorDataValueDTO valueDTO = new MonitorDataValueDTO();
                    valueDTO.setTime(rainFallData.getDateTimestamp());
                    // When the item code is null, setValue is never called for this entry, and the
                    // value keeps whatever MonitorDataValueDTO starts with.
                    if (monitorItem.getCode() != null) {
                        if (MonitorItemEnum.R_HOUR_TOTAL.getCode().equals(monitorItem.getCode())) {
                            valueDTO.setValue(String.valueOf(rainFallData.getValue()));
                        } else {
                            valueDTO.setValue(null);
                        }
                    }
                    // An entry is added for every row even when its value is null, so all item
                    // series have the same length and line up by index.
                    valueDTOList.add(valueDTO);
                }
                retList.add(monitorDataHisDTO);
            }
        }

        return retList;
    }
}
