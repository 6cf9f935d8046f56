/*
 * Reads the hourly flux rows of one station over the half-open range from sTime (inclusive) to
 * eTime (exclusive) through the inherited baseMapper. hour lays those rows onto time slots built
 * by TimeValueUtils and returns two series: each slot's own value and the running sum up to that
 * slot. Rows are matched to slots by exact statistic time. listAsc returns the same rows sorted
 * ascending by statistic time.
 */
package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.api.dto.response.PointTotalDataDTO;
import com.valdanix.xihu.hms.api.dto.response.TimeValueDTO;
import com.valdanix.xihu.hms.dao.entity.FluxHour;
import com.valdanix.xihu.hms.dao.mapper.FluxHourMapper;
import com.valdanix.xihu.hms.service.FluxHourService;
import com.valdanix.xihu.hms.util.TimeValueUtils;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 流量小时数据 服务实现类
 * </p>
 *
 */
@Service
public class FluxHourServiceImpl extends ServiceImpl<FluxHourMapper, FluxHour> implements FluxHourService {

    @Override
    public PointTotalDataDTO hour(Long stationId, LocalDateTime sTime, LocalDateTime eTime) {
        PointTotalDataDTO pointTotalDataDTO = new PointTotalDataDTO();
        List<FluxHour> fluxHourList =
                baseMapper.selectList(new LambdaQueryWrapper<FluxHour>().eq(FluxHour::getHydStaId, stationId)
                        .ge(FluxHour::getStcTime, sTime).lt(FluxHour::getStcTime, eTime));
        // Rows are keyed by statistic time so each generated slot finds its row in one lookup; a
        // row whose time is not exactly a slot time is never used.
        Map<LocalDateTime, FluxHour> hourMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(fluxHourList)) {
            fluxHourList.forEach(fluxHour -> hourMap.putAll(fluxHourList.stream().collect(Collectors.toMap(FluxHour::getStcTime, k -> k))));
        }

        // Both lists are built from the same arguments, so every time in points is expected to
        // have an entry in totals; points carries per-slot values, totals the cumulative ones.
        List<TimeValueDTO> points = TimeValueUtils.generateTimeValue(sTime, eTime, 1);
        List<TimeValueDTO> totals = TimeValueUtils.generateTimeValue(sTime, eTime, 1);
        pointTotalDataDTO.setPoints(points);
        pointTotalDataDTO.setTotals(totals);
        BigDecimal totalValue = new BigDecimal(0);
        if (!CollectionUtils.isEmpty(points)) {
            Map<LocalDateTime, TimeValueDTO> totalMap =
                    totals.stream().collect(Collectors.toMap(TimeValueDTO::getTime, timeValue -> timeValue));
            for (TimeValueDTO t : points) {
                FluxHour hour = hourMap.get(t.getTime());
                if (hour != null) {
                    t.setValue(hour.getTotalValue());
                    // The running sum is kept as a BigDecimal. A slot without a row adds nothing
                    // and keeps whatever value the generator gave it.
                    totalValue = totalValue.add(new BigDecimal(hour.getTotalValue()));
                }
                // running total up to this hour
                TimeValueDTO totalItem = totalMap.get(t.getTime());
                // Set for every slot, including empty ones, so the total carries forward: rows of
                // 2.0 at 00:00, none at 01:00 and 3.0 at 02:00 give totals 2.0, 2.0, 5.0.
                totalItem.setValue(totalValue.doubleValue());
            }
        }
        return pointTotalDataDTO;
    }

    @Override
    public List<FluxHour> listAsc(Long stationId, LocalDateTime sTime, LocalDateTime eTime) {
        return baseMapper.selectList(new LambdaQueryWrapper<FluxHour>().eq(FluxHour::getHydStaId, stationId)
                        .ge(FluxHour::getStcTime, sTime).lt(FluxHour::getStcTime, eTime)
                        .orderByAsc(FluxHour::getStcTime));
    }
}
