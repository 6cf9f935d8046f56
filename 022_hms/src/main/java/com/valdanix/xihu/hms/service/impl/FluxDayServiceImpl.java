/*
 * Provides the stock MyBatis-Plus CRUD operations for daily flow rows, plus listAsc. listAsc
 * returns one station's day rows whose statistic time is at or after sTime and before eTime,
 * sorted oldest first.
 */
package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.hms.dao.entity.FluxDay;
import com.valdanix.xihu.hms.dao.mapper.FluxDayMapper;
import com.valdanix.xihu.hms.service.FluxDayService;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class FluxDayServiceImpl extends ServiceImpl<FluxDayMapper, FluxDay> implements FluxDayService {

    /**
     * Because the upper bound is exclusive, passing the first instant of the next period as eTime
     * leaves out that period's row.
     */
    @Override
    public List<FluxDay> listAsc(Long stationId, LocalDateTime sTime, LocalDateTime eTime) {
        return baseMapper.selectList(new LambdaQueryWrapper<FluxDay>()
                .eq(FluxDay::getHydStaId, stationId)
                .ge(FluxDay::getStcTime, sTime)
                .lt(FluxDay::getStcTime, eTime)
                .orderByAsc(FluxDay::getStcTime));
    }

}
