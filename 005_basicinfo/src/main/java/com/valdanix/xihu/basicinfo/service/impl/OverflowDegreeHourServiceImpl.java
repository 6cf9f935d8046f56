/*
 * Serves hourly overflow records through the generic MyBatis-Plus service and adds a history query
 * for a time window that returns its rows in time order.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.OverflowDegreeHour;
import com.valdanix.xihu.basicinfo.dao.mapper.OverflowDegreeHourMapper;
import com.valdanix.xihu.basicinfo.service.OverflowDegreeHourService;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 每小时积水记录 服务实现类
 * </p>
 */
@Service
public class OverflowDegreeHourServiceImpl extends ServiceImpl<OverflowDegreeHourMapper, OverflowDegreeHour> implements OverflowDegreeHourService {

    @Override
    public List<OverflowDegreeHour> getHis(LocalDateTime startTime, LocalDateTime endTime) {
        // The window is half-open. With start 08:00 and end 09:00, a row stamped 08:00 is included
        // and one stamped 09:00 is not, so back-to-back windows never share a row.
        List<OverflowDegreeHour> rs = baseMapper.selectList(new LambdaQueryWrapper<OverflowDegreeHour>()
                .ge(OverflowDegreeHour::getStcTime, startTime)
                .lt(OverflowDegreeHour::getStcTime, endTime));
        // Sorting happens in memory on the returned list. Rows matched by ge and lt have a
        // non-null stcTime, so the comparator never sees null.
        rs.sort(Comparator.comparing(OverflowDegreeHour::getStcTime));
        return rs;
    }
}
