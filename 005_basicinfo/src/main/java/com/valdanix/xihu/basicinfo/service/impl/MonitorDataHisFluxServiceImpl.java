/*
 * Builds historical time series for one flow station. The station is looked up by relationId, then
 * the entity record registered for it, then that entity's monitor items, narrowed to the requested
 * codes. Flux rows are read for the station's device code within the time range in ascending time.
 * Each remaining item becomes one DTO holding one value per row, taken from the column that
 * matches the item's code.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.FluxData;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorItem;
import com.valdanix.xihu.basicinfo.dao.mapper.FluxDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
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
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 流量站监测历史数据 服务实现类
 * </p>
 */
@Service("monitorDataHisC2000003")
public class MonitorDataHisFluxServiceImpl implements MonitorDataHisService {

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private FluxDataMapper fluxDataMapper;

    @Resource
    private EntityInfoService entityInfoService;

    @Resource
    private MonitorItemService monitorItemService;

    @Override
    public List<MonitorDataHisDTO> get(List<String> itemCodes, Long relationId, LocalDateTime startTime, LocalDateTime endTime) {
        List<MonitorDataHisDTO> retList = new ArrayList<>();
        HydrologyStation hydrologyStation = hydrologyStationMapper.selectById(relationId);
        if (hydrologyStation == null) {
            throw new UnifiedException("该流量站点不存在！");
        }

        EntityInfoDTO entityInfoDTO = entityInfoService.selectByEntityTypeCodeAndRelationId(EntityTypeCodeEnum.MONITOR_STA_FLUX.getCode(), relationId);
        if (entityInfoDTO == null) {
            throw new UnifiedException("实体对象不存在！");
        }

        // Items that are not requested are removed from this list in place through its iterator,
        // so the list returned by getByEntityId must support removal.
        List<MonitorItem> items = monitorItemService.getByEntityId(entityInfoDTO.getId());
        Iterator<MonitorItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            MonitorItem item = iterator.next();
            // Only items whose code appears in itemCodes are kept. An empty itemCodes removes
            // every item, and the method then returns an empty list.
            if (!itemCodes.contains(item.getCode())) {
                iterator.remove();
            }
        }

        if (CollectionUtils.isEmpty(items)) {
            return retList;
        }

        // Both bounds are inclusive. Rows are matched by the station's monitor device code, not by
        // relationId.
        List<FluxData> fluxDataList = fluxDataMapper.selectList(new LambdaQueryWrapper<FluxData>()
                .ge(FluxData::getReceivedTime, startTime)
                .le(FluxData::getReceivedTime, endTime)
                .eq(FluxData::getSiteCode, hydrologyStation.getMonitorDeviceCode())
                .orderByAsc(FluxData::getReceivedTime));

        // With no rows in range, the result is an empty list rather than DTOs with empty values.
        if (!CollectionUtils.isEmpty(fluxDataList)) {
            for (MonitorItem monitorItem : items) {
                MonitorDataHisDTO monitorDataHisDTO = new MonitorDataHisDTO();
                monitorDataHisDTO.setEntityId(entityInfoDTO.getId());
                monitorDataHisDTO.setEntityName(entityInfoDTO.getRelationName());
                monitorDataHisDTO.setEntityType(entityInfoDTO.getEntityTypeId());
                monitorDataHisDTO.setItemCode(monitorItem.getCode());
                monitorDataHisDTO.setItemId(monitorItem.getId());
                monitorDataHisDTO.setItemName(monitorItem.getName());

                List<MonitorDataValueDTO> valueDTOList = new ArrayList<>();
                monitorDataHisDTO.setValues(valueDTOList);

                // Every item walks the same row list, so all series share the same timestamps in
                // the same order and can be lined up by index.
                for (FluxData fluxData : fluxDataList) {
                    MonitorDataValueDTO valueDTO = new MonitorDataValueDTO();
                    valueDTO.setTime(fluxData.getReceivedTime());

                    // An item with a null code still gets an entry with only the time set. A code
                    // outside the five mapped columns gets an explicit null value.
                    if (monitorItem.getCode() != null) {
                        if (MonitorItemEnum.F_WATER_LEVEL.getCode().equals(monitorItem.getCode())) {
                            valueDTO.setValue(String.valueOf(fluxData.getWaterLevel()));
                        } else if (MonitorItemEnum.F_FLOW_SPEED.getCode().equals(monitorItem.getCode())) {
                            valueDTO.setValue(String.valueOf(fluxData.getFlowSpeed()));
                        } else if (MonitorItemEnum.F_INSTANTANEOUS_FLUX.getCode().equals(monitorItem.getCode())) {
                            valueDTO.setValue(String.valueOf(fluxData.getRealTimeFlux()));
                        } else if (MonitorItemEnum.F_TWO_MIN_FLUX_TOTAL.getCode().equals(monitorItem.getCode())) {
                            valueDTO.setValue(String.valueOf(fluxData.getReportTimeFlux()));
                        } else if (MonitorItemEnum.F_TEMPERATURE.getCode().equals(monitorItem.getCode())) {
                            valueDTO.setValue(String.valueOf(fluxData.getTemperature()));
                        } else {
                            valueDTO.setValue(null);
                        }
                    }
                    valueDTOList.add(valueDTO);
                }
                retList.add(monitorDataHisDTO);
            }

        }
        return retList;
    }
}
