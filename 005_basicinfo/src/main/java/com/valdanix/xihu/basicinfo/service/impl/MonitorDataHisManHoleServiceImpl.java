/*
 * Builds historical water-level series for one manhole water-level gauge, looked up by relationId.
 * After the gauge and its entity record are confirmed, the monitor items are taken from the
 * gauge's entity type, and readings are read by the device's IMEI within the time range. Each item
 * becomes one DTO with a value per reading, but only the water-level item code is mapped to a
 * reading column.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleData;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleWatDevice;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorItem;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleWatDeviceMapper;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataHisDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataValueDTO;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.enums.MonitorItemEnum;
import com.valdanix.xihu.basicinfo.service.EntityInfoService;
import com.valdanix.xihu.basicinfo.service.MonitorDataHisService;
import com.valdanix.xihu.basicinfo.service.MonitorItemService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 窨井服务类
 * </p>
 */
@Service("monitorDataHisC2000008")
public class MonitorDataHisManHoleServiceImpl implements MonitorDataHisService {

    @Resource
    private ManHoleWatDeviceMapper manHoleWatDeviceMapper;

    @Resource
    private ManHoleDataMapper manHoleDataMapper;

    @Resource
    private EntityInfoService entityInfoService;

    @Resource
    private MonitorItemService monitorItemService;

    @Override
    public List<MonitorDataHisDTO> get(List<String> itemCodes, Long relationId, LocalDateTime startTime, LocalDateTime endTime) {
        List<MonitorDataHisDTO> retList = new ArrayList<>();
        ManHoleWatDevice manHoleWatDevice =  manHoleWatDeviceMapper.selectById(relationId);
        if(manHoleWatDevice == null){
            throw new UnifiedException("无该窨井水位计");
        }

        EntityInfoDTO entityInfoDTO = entityInfoService.selectByEntityTypeCodeAndRelationId
                (EntityTypeCodeEnum.MONITOR_STA_MAN_HOLE_WAT_DEVICE.getCode(), relationId);
        if(entityInfoDTO == null){
            throw new UnifiedException("实体类型不存在");
        }

        // Items come from the entity type, not the entity, and itemCodes is not consulted. Every
        // item of this type gets a series.
        List<MonitorItem> monitorItemList =  monitorItemService.listByEntityTypeCode(EntityTypeCodeEnum.MONITOR_STA_MAN_HOLE_WAT_DEVICE.getCode());
        if(CollectionUtils.isEmpty(monitorItemList)){
            return retList;
        }

        // The bounds are passed as text in the pattern yyyy-MM-dd HH:mm:ss, so fractional seconds
        // are dropped. For example, a time ending 09:05:30.750 is sent as 09:05:30.
        List<ManHoleData> manHoleDataList = manHoleDataMapper.selectByImeiAndTime(manHoleWatDevice.getImei(),
                startTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                endTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // An empty time range raises an error here, while an empty item list above returns an
        // empty result.
        if(CollectionUtils.isEmpty(manHoleDataList)){
            throw new UnifiedException("窨井该时间范围没有数据");
        }

        // This condition always holds, because the empty case threw just above.
        if(!CollectionUtils.isEmpty(manHoleDataList)){
            for(MonitorItem monitorItem : monitorItemList){
                MonitorDataHisDTO monitorDataHisDTO = new MonitorDataHisDTO();
                monitorDataHisDTO.setEntityId(entityInfoDTO.getId());
                monitorDataHisDTO.setEntityName(entityInfoDTO.getRelationName());
                monitorDataHisDTO.setEntityType(entityInfoDTO.getEntityTypeId());
                monitorDataHisDTO.setItemCode(monitorItem.getCode());
                monitorDataHisDTO.setItemId(monitorItem.getId());
                monitorDataHisDTO.setItemName(monitorItem.getName());


                List<MonitorDataValueDTO> valueDTOList = new ArrayList<>();
                monitorDataHisDTO.setValues(valueDTOList);

                    // Values follow the row order that selectByImeiAndTime returns, and each item
                    // reuses the same rows and timestamps.
                    for (ManHoleData manHoleData : manHoleDataList) {
                    MonitorDataValueDTO valueDTO = new MonitorDataValueDTO();

                    valueDTO.setTime(manHoleData.getEventTime());
                    // Only the water-level code reads convertedLevel. Other codes get a null
                    // value, and a null code leaves the value unset, but the entry is added either
                    // way.
                    if (monitorItem.getCode() != null) {
                        if (MonitorItemEnum.MHWL_WATER_LEVEL.getCode().equals(monitorItem.getCode())) {
                            valueDTO.setValue(String.valueOf(manHoleData.getConvertedLevel()));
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
