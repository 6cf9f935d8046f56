/*
 * Marks ponding points overdue from their work orders. updatePondingStatus loads every order,
 * drops those without a ponding id and groups the rest by point. Each point whose latest disposal
 * time has already passed gets a one-field update setting its overdue flag to 1, sent in a single
 * batch; the method never sets the flag back to 0.
 */
package com.valdanix.xihu.basicinfo.job;

import com.valdanix.xihu.basicinfo.dao.entity.PondingOrder;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingOrderMapper;
import com.valdanix.xihu.basicinfo.service.PondingPointService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 积水工单定时任务
 */
@Component("pondingOrderJob")
public class PondingOrderJob {

    private static final Logger log = LoggerFactory.getLogger(PondingOrderJob.class);
    @Resource
    private PondingPointService pondingPointService;
    @Resource
    private PondingOrderMapper pondingOrderMapper;

    /**
     * 处置时间已过的积水点标记为超时
     */
    public void updatePondingStatus() {
        log.info("积水点超时状态更改开始...");
        // A null wrapper selects every order with no conditions.
        List<PondingOrder> pondingOrders = pondingOrderMapper.selectList(null);
        if (!CollectionUtils.isEmpty(pondingOrders)) {
            Map<Long, List<PondingOrder>> listMap = pondingOrders.stream().filter(f -> f.getPondingId() != null).collect(Collectors.groupingBy(PondingOrder::getPondingId));
            List<PondingPoint> pondingPointList = new ArrayList<>();

            for (Map.Entry<Long, List<PondingOrder>> entry : listMap.entrySet()) {
                Long pondingId = entry.getKey();
                // The latest disposal time among the group's orders decides the outcome, whatever
                // the order of the query result.
                LocalDateTime disposalTime = entry.getValue().stream().map(PondingOrder::getDisposalTime)
                        .filter(Objects::nonNull).max(Comparator.naturalOrder()).orElse(null);
                // Example: if a point's latest disposal time is yesterday it is marked overdue; if
                // any of its orders has a later time than now, the maximum lies in the future and
                // it is not; a group whose times are all null is skipped.
                if (disposalTime != null && disposalTime.isBefore(LocalDateTime.now())) {
                    PondingPoint pondingPoint = new PondingPoint();
                    // The entity carries only the id and the flag, so this update targets the
                    // overdue field of that point.
                    pondingPoint.setObjectid(pondingId);
                    pondingPoint.setIsOverdue(1);
                    pondingPointList.add(pondingPoint);
                }
            }
            if (!CollectionUtils.isEmpty(pondingPointList)) {
                pondingPointService.updateBatchById(pondingPointList);
            }
        }
        log.info("积水点超时状态更改结束...");
    }
}
