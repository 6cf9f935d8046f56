/*
 * Serves rain-gauge readings in two ways: paged real-time and history queries and exports that are
 * delegated to custom RainFallDataMapper queries, and per-station statistics computed in memory.
 * Station lists come from HydrologyStationMapper, filtered by a fixed monitor-type value. Readings
 * are joined to stations by matching each reading's site code to the station code. Daily figures
 * use a window that begins at 08:00, and the strength count buckets each station's realValue
 * against the RainFallStrengthEnum thresholds.
 */
package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.UnifiedException;
import com.valdanix.xihu.hms.api.dto.request.CommonIdsRequest;
import com.valdanix.xihu.hms.api.dto.request.RainFallRequestDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallDataExportDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationDayStatisticDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationRealDataDTO;
import com.valdanix.xihu.hms.api.dto.response.RainFallStationStrengthStatisticDTO;
import com.valdanix.xihu.hms.api.enums.RainFallStrengthEnum;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.RainFallData;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.RainFallDataMapper;
import com.valdanix.xihu.hms.service.RainFallDataService;
import com.valdanix.xihu.hms.util.DoubleUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 降雨量数据 服务实现类
 * </p>
 */
@Service
public class RainFallDataServiceImpl extends ServiceImpl<RainFallDataMapper, RainFallData> implements RainFallDataService {

    /**
     * Same mapper type as the inherited baseMapper; this field serves the custom paging and export
     * queries, while baseMapper serves the plain selects.
     */
    @Resource
    private RainFallDataMapper rainFallDataMapper;

    /**
     * Source of station records: the monitor-type filter, lookup by id, and the station code used
     * to match readings.
     */
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Override
    public Page<RainFallDataDTO> realTimePage(RainFallRequestDTO requestDTO) {
        Page<RainFallDataDTO> page = new Page<>();
        page.setSize(requestDTO.getSize());
        page.setCurrent(requestDTO.getCurrent());
        // The request object itself is changed, so the caller sees the adjusted bounds afterward.
        // The start bound is cut to midnight of its day; the end bound has its hour, minute and
        // second set to zero.
        if (requestDTO.getDateTimestampStart() != null) {
            requestDTO.setDateTimestampStart(requestDTO.getDateTimestampStart().withHour(0).withMinute(0).withSecond(0).withNano(0));
        }
        if (requestDTO.getDateTimestampStartEnd() != null) {
            requestDTO.setDateTimestampStartEnd(requestDTO.getDateTimestampStartEnd().withHour(0).withMinute(0).withSecond(0));
        }
        Page<RainFallDataDTO> rainFallDataDTOPage = rainFallDataMapper.realTimePage(page, requestDTO);
        if (rainFallDataDTOPage != null && !CollectionUtils.isEmpty(rainFallDataDTOPage.getRecords())) {
            rainFallDataDTOPage.getRecords().forEach(t -> {
                if (t.getValue() != null) {
                    // Null values are skipped; every other value is passed through
                    // DoubleUtils.fixStringNumber with argument 2.
                    t.setValue(DoubleUtils.fixStringNumber(t.getValue(), 2));
                }
            });
        }
        return rainFallDataDTOPage;
    }

    @Override
    public Page<RainFallDataDTO> historyPage(RainFallRequestDTO requestDTO) {
        Page<RainFallDataDTO> page = new Page<>();
        page.setSize(requestDTO.getSize());
        page.setCurrent(requestDTO.getCurrent());
        // Unlike realTimePage, the bounds and values pass to and from the mapper unchanged.
        return rainFallDataMapper.historyPage(page, requestDTO);
    }

    @Override
    public Page<RainFallDataExportDTO> realTimeExport(RainFallRequestDTO requestDTO) {
        Page<RainFallDataDTO> page = new Page<>();
        page.setSize(requestDTO.getSize());
        page.setCurrent(requestDTO.getCurrent());
        Page<RainFallDataExportDTO> rainFallDataExportDTOS = rainFallDataMapper.realTimeExport(page, requestDTO);
        if (rainFallDataExportDTOS != null && !CollectionUtils.isEmpty(rainFallDataExportDTOS.getRecords())) {
            // Ids are overwritten with row positions within the returned page, restarting at 1 on
            // each page: three records get 1, 2 and 3, whatever their stored ids.
            for (int i = 0; i < rainFallDataExportDTOS.getRecords().size(); i++) {
                rainFallDataExportDTOS.getRecords().get(i).setId((long) (i + 1));
            }
        }
        return rainFallDataExportDTOS;
    }

    @Override
    public Page<RainFallDataExportDTO> historyExport(RainFallRequestDTO requestDTO) {
        Page<RainFallDataDTO> page = new Page<>();
        page.setSize(requestDTO.getSize());
        page.setCurrent(requestDTO.getCurrent());
        Page<RainFallDataExportDTO> rainFallDataExportDTOS = rainFallDataMapper.historyExport(page, requestDTO);
        if (rainFallDataExportDTOS != null && !CollectionUtils.isEmpty(rainFallDataExportDTOS.getRecords())) {
            // Same renumbering as realTimeExport: positions 1 to n within this page only.
            for (int i = 0; i < rainFallDataExportDTOS.getRecords().size(); i++) {
                rainFallDataExportDTOS.getRecords().get(i).setId((long) (i + 1));
            }
        }
        return rainFallDataExportDTOS;
    }

    @Override
    public List<RainFallStationRealDataDTO> stationListRealData(CommonIdsRequest req) {
        List<RainFallStationRealDataDTO> dtos = new ArrayList<>();
        LambdaQueryWrapper<HydrologyStation> queryWrapper = new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getMonitorType, "\u96e8\u91cf");
        // A null or empty id list leaves this filter off, so all stations of the monitor type are
        // listed.
        if (!CollectionUtils.isEmpty(req.getIds())) {
            queryWrapper.in(HydrologyStation::getId, req.getIds());
        }
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(hydrologyStations)) {
            LocalDateTime now = LocalDateTime.now();
            LocalDateTime start = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
            LocalDateTime end = start.plusDays(1);

            // after 08:00 the statistics start at 08:00 of today
            LocalDateTime start8 = start.plusHours(8);
            // The comparison is strict, so at exactly 08:00 the window still starts at midnight.
            // At 07:30 it covers 00:00 to the next midnight; at 09:15 it covers 08:00 to the next
            // midnight. The end stays at the next midnight in both cases.
            if (now.isAfter(start8)) {
                start = start8;
            }
            // Readings of every site in the window come back in one query and are grouped by site
            // code in memory, rather than being queried per station.
            List<RainFallData> rainFallDatas =
                    baseMapper.selectList(new LambdaQueryWrapper<RainFallData>().ge(RainFallData::getDateTimestamp, start)
                            .lt(RainFallData::getDateTimestamp, end));
            Map<String, List<RainFallData>> map = new HashMap<>();
            if (!CollectionUtils.isEmpty(rainFallDatas)) {
                map.putAll(rainFallDatas.stream().collect(Collectors.groupingBy(RainFallData::getSiteCode)));
            }
            hydrologyStations.forEach(t -> {
                List<RainFallData> items = map.get(t.getCode());
                RainFallStationRealDataDTO dto = new RainFallStationRealDataDTO();
                // Station fields are copied by matching property names. A station without readings
                // is still added, with only those copied fields and its statistics left unset.
                BeanUtils.copyProperties(t, dto);
                if (!CollectionUtils.isEmpty(items)) {
                    // Null values are dropped before each figure, and results are rounded to three
                    // decimals with HALF_DOWN. Example: 1.2, null and 0.6 give a total of 1.8, an
                    // average of 0.9 and a max of 1.2. If all values are null, the sum is 0 and
                    // orElse gives 0 for both average and max.
                    dto.setTotalValue(new BigDecimal(items.stream().filter(k -> k.getValue() != null).mapToDouble(RainFallData::getValue).sum())
                            .setScale(3, RoundingMode.HALF_DOWN).doubleValue());
                    dto.setAverageValue(new BigDecimal(items.stream().filter(k -> k.getValue() != null).mapToDouble(RainFallData::getValue).average().orElse(0))
                            .setScale(3, RoundingMode.HALF_DOWN).doubleValue());
                    dto.setMaxValue(new BigDecimal(items.stream().filter(k -> k.getValue() != null).mapToDouble(RainFallData::getValue).max().orElse(0))
                            .setScale(3, RoundingMode.HALF_DOWN).doubleValue());
                }
                dtos.add(dto);
            });
        }
        return dtos;
    }

    @Override
    public RainFallStationDayStatisticDTO rainStationDayStatistic(Long id, LocalDateTime time) {
        RainFallStationDayStatisticDTO dto = new RainFallStationDayStatisticDTO();
        HydrologyStation station = hydrologyStationMapper.selectById(id);
        // An unknown id ends the call with UnifiedException before any reading is queried.
        if (station == null) {
            throw new UnifiedException("\u7ad9\u70b9\u4e0d\u5b58\u5728\uff5e");
        }
        LocalDateTime end = time.plusDays(1);
        // The window runs from time plus 8 hours to time plus one day; with time at midnight, that
        // is 08:00 to the next midnight.
        LocalDateTime start = time.plusHours(8);
        List<RainFallData> datas = baseMapper.selectList(new LambdaQueryWrapper<RainFallData>().eq(RainFallData::getSiteCode, station.getCode())
                .ge(RainFallData::getDateTimestamp, start)
                .lt(RainFallData::getDateTimestamp, end));
        // A reading without a value adds nothing to the sums below.
        datas.removeIf(k -> k.getValue() == null);
        // Each figure filters by the reading's clock hour, so the cuts line up with the window
        // only when time is at midnight. hour1 takes hour 8 alone, hour3 hours 8–10, hour6 hours
        // 8–13, hour12 hours 8–19, and hour24 every reading in the window. Example: 1.0 at 08:30,
        // 2.0 at 10:00 and 0.5 at 14:00 give 1.0, 3.0, 3.0, 3.5 and 3.5.
        if (!CollectionUtils.isEmpty(datas)) {
            dto.setHour1(datas.stream().filter(t -> t.getDateTimestamp().getHour() == 8).mapToDouble(RainFallData::getValue).sum());
            dto.setHour3(datas.stream().filter(t -> t.getDateTimestamp().getHour() <= 10).mapToDouble(RainFallData::getValue).sum());
            dto.setHour6(datas.stream().filter(t -> t.getDateTimestamp().getHour() <= 13).mapToDouble(RainFallData::getValue).sum());
            dto.setHour12(datas.stream().filter(t -> t.getDateTimestamp().getHour() <= 19).mapToDouble(RainFallData::getValue).sum());
            dto.setHour24(datas.stream().mapToDouble(RainFallData::getValue).sum());

        } else {
            // Zeros are set explicitly, including when every reading had a null value and was
            // removed above.
            dto.setHour1(0D);
            dto.setHour3(0D);
            dto.setHour6(0D);
            dto.setHour12(0D);
            dto.setHour24(0D);
        }
        return dto;
    }

    @Override
    public RainFallStationStrengthStatisticDTO rainStationStrengthStatistic() {
        RainFallStationStrengthStatisticDTO dto = new RainFallStationStrengthStatisticDTO();
        Integer num1 = 0, num2 = 0, num3 = 0, num4 = 0, num5 = 0, num6 = 0;
        List<HydrologyStation> hydrologyStations = hydrologyStationMapper.selectList(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "\u96e8\u91cf"));
        if (!CollectionUtils.isEmpty(hydrologyStations)) {
            for (HydrologyStation t : hydrologyStations) {
                // Null and negative values land in no bucket.
                if (t.getRealValue() != null && t.getRealValue() >= 0) {
                    // Comparisons are strict, so a value exactly at a threshold falls into the
                    // next bucket: a value equal to S_1's value is counted in num2. Anything at or
                    // above S_5's value lands in num6.
                    if (t.getRealValue() < RainFallStrengthEnum.S_1.getValue()) {
                        num1++;
                    } else if (t.getRealValue() < RainFallStrengthEnum.S_2.getValue()) {
                        num2++;
                    } else if (t.getRealValue() < RainFallStrengthEnum.S_3.getValue()) {
                        num3++;
                    } else if (t.getRealValue() < RainFallStrengthEnum.S_4.getValue()) {
                        num4++;
                    } else if (t.getRealValue() < RainFallStrengthEnum.S_5.getValue()) {
                        num5++;
                    } else {
                        num6++;
                    }
                }
            }
        }
        dto.setNum1(num1);
        dto.setNum2(num2);
        dto.setNum3(num3);
        dto.setNum4(num4);
        dto.setNum5(num5);
        dto.setNum6(num6);
        // The total counts every station of the monitor type, so num1 to num6 can add up to less
        // when some values are null or negative.
        dto.setTotal(hydrologyStations.size());
        return dto;
    }
}
