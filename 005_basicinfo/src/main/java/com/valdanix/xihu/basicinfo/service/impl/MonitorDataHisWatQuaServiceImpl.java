/*
 * Builds water-quality history series for one station, limited to the item codes the caller asks
 * for. It loads the station and its entity record for the water-quality type. It takes the monitor
 * items linked to that entity id and keeps only those whose code appears in itemCodes. It then
 * fetches the data rows for the station's device code between the formatted start and end times.
 * Each remaining item becomes a DTO that pairs every row's timestamp with the column picked by
 * getValueByItemCode. An empty data result yields an empty list rather than an exception.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DateTimeFormatUtils;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorItem;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityData;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityStationMapper;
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
import org.springframework.util.StringUtils;

/**
 * 水质历史数据
 */
@Service("monitorDataHisC2000004")
public class MonitorDataHisWatQuaServiceImpl implements MonitorDataHisService {

    @Resource
    private WaterQualityDataMapper waterQualityDataMapper;
    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;
    @Resource
    private EntityInfoService entityInfoService;
    @Resource
    private MonitorItemService monitorItemService;

    @Override
    public List<MonitorDataHisDTO> get(List<String> itemCodes, Long relationId, LocalDateTime startTime, LocalDateTime endTime) {

        WaterQualityStation waterQualityStation = waterQualityStationMapper.selectById(relationId);
        if (waterQualityStation == null) {
            throw new UnifiedException("站点信息不存在！");
        }
        EntityInfoDTO entityInfoDTO = entityInfoService.selectByEntityTypeCodeAndRelationId(EntityTypeCodeEnum.MONITOR_STA_WATER_QUALITY.getCode(), relationId);
        if (entityInfoDTO == null) {
            throw new UnifiedException("实体对象不存在！");
        }

        // Items are looked up by entity id here, not by entity type. The list is pruned in place
        // through iterator.remove, so getByEntityId must return a modifiable list, or the removal
        // throws UnsupportedOperationException.
        List<MonitorItem> items = monitorItemService.getByEntityId(entityInfoDTO.getId());
        Iterator<MonitorItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            MonitorItem item = iterator.next();
            // Example: the entity has items with codes WQ_PH, WQ_ZD and WQ_ORP, and itemCodes is
            // [WQ_PH]; only the PH item survives. A null itemCodes would throw
            // NullPointerException on this call.
            if (!itemCodes.contains(item.getCode())) {
                iterator.remove();
            }
        }

        // The filtering runs before the device-code check, so a request that matches no items
        // returns an empty list without validating the station's device code.
        if (CollectionUtils.isEmpty(items)) {
            return new ArrayList<>();
        }

        // StringUtils.isEmpty treats both null and "" as missing, and the query below never runs
        // without a device code.
        if (StringUtils.isEmpty(waterQualityStation.getDeviceCode())) {
            throw new UnifiedException("水质站设备编码不存在！");
        }

        // The bounds are passed as strings produced by DateTimeFormatUtils.format. The value lists
        // keep whatever row order this mapper method returns.
        List<WaterQualityData> datas = waterQualityDataMapper.findAllByCodeAndTime(
                waterQualityStation.getDeviceCode(), DateTimeFormatUtils.format(startTime), DateTimeFormatUtils.format(endTime));

        List<MonitorDataHisDTO> dtos = new ArrayList<>();

        if (!CollectionUtils.isEmpty(datas)) {
            items.forEach(t -> {

                MonitorDataHisDTO hisDTO = new MonitorDataHisDTO();
                hisDTO.setEntityId(entityInfoDTO.getId());
                hisDTO.setEntityName(entityInfoDTO.getRelationName());
                hisDTO.setEntityType(entityInfoDTO.getEntityTypeId());
                hisDTO.setItemCode(t.getCode());
                hisDTO.setItemId(t.getId());
                hisDTO.setItemName(t.getName());

                List<MonitorDataValueDTO> values = new ArrayList<>();
                hisDTO.setValues(values);

                // Every item walks all rows, so N kept items and M rows produce N DTOs of M
                // entries each. Rows whose column is empty still add an entry with a null value.
                datas.forEach(v -> {

                    MonitorDataValueDTO valueDTO = new MonitorDataValueDTO();
                    valueDTO.setTime(v.getDateTimestamp());
                    valueDTO.setValue(getValueByItemCode(t.getCode(), v));
                    values.add(valueDTO);

                });

                dtos.add(hisDTO);

            });
        }

        return dtos;
    }


    /**
     * Picks the WaterQualityData column that matches the item code through MonitorItemEnum. Any
     * enum constant without a case falls to default and yields null. If getByCode returns null for
     * an unknown code, the switch on that null throws NullPointerException before default is
     * reached.
     */
    private String getValueByItemCode(String itemCode, WaterQualityData data) {
        String ds;
        switch (MonitorItemEnum.getByCode(itemCode)) {
            case WQ_DDL: {
                ds = data.getDdl();
                break;
            }

            case WQ_ND: {
                ds = data.getNd();
                break;
            }

            case WQ_PH: {
                ds = data.getPh();
                break;
            }

            case WQ_ZD: {
                ds = data.getZd();
                break;
            }

            case WQ_ZL: {
                ds = data.getZl();
                break;
            }

            case WQ_LLZ: {
                ds = data.getLanlvzao();
                break;
            }

            case WQ_ORP: {
                ds = data.getOrp();
                break;
            }

            case WQ_RJY: {
                ds = data.getRjy();
                break;
            }

            case WQ_TMD: {
                ds = data.getTmd();
                break;
            }

            case WQ_DECIDE: {
                // This column is the only one converted with toString, and it is guarded so that a
                // missing value stays null instead of failing. The other cases return their getter
                // results directly.
                ds = data.getSynthesizeDecide() != null ? data.getSynthesizeDecide().toString() : null;
                break;
            }


            case WQ_TEMPERATURE: {
                ds = data.getTemperature();
                break;
            }

            default:
                ds = null;
        }
        return ds;
    }
}
