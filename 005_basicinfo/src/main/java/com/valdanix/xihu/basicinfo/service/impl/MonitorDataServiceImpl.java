/*
 * Validates a monitor history request and hands it to MonitorDataHelper. hisData checks that the
 * entity type and entity exist, shortens the time span to at most seven days, and turns the
 * requested item ids into item codes using the items defined for that entity type. It then passes
 * those codes, the type code, the entity's relation id and the times to the helper. realData
 * returns null.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.EntityInfo;
import com.valdanix.xihu.basicinfo.dao.entity.EntityType;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorItem;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityTypeMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.MonitorItemMapper;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonitorDataHisRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonitorDataRealRequest;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataHisDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorDataRealDTO;
import com.valdanix.xihu.basicinfo.helper.MonitorDataHelper;
import com.valdanix.xihu.basicinfo.service.MonitorDataService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 监测数据服务
 */
@Service
public class MonitorDataServiceImpl implements MonitorDataService {

    @Resource
    private EntityTypeMapper entityTypeMapper;
    @Resource
    private EntityInfoMapper entityInfoMapper;
    @Resource
    private MonitorItemMapper monitorItemMapper;
    @Resource
    private MonitorDataHelper monitorDataHelper;

    @Override
    public List<MonitorDataHisDTO> hisData(MonitorDataHisRequest req) {

        // The list stays empty, and the helper is never called, when the entity type has no
        // monitor items.
        List<MonitorDataHisDTO> rs = new ArrayList<>();

        EntityType entityType = entityTypeMapper.selectById(req.getEntityType());
        if (entityType == null) {
            throw new UnifiedException("实体类型不存在！");
        }

        EntityInfo entityInfo = entityInfoMapper.selectById(req.getEntityId());
        if (entityInfo == null) {
            throw new UnifiedException("实体对象不存在！");
        }

        // 开始时间和结束时间间距限定（七天）
        Duration duration = Duration.between(req.getStartTime(), req.getEndTime());
        // toDays truncates, so a span of 6 days 23 hours counts as 6 and is left alone. A negative
        // span, where end is before start, is never clamped either.
        long day = duration.toDays();
        if (day > 6) {
            // Changes the caller's request object. Example: start on the 1st at 00:00 and end on
            // the 10th at 12:00 gives 9 days, so the end becomes the 8th at 00:00.
            req.setEndTime(req.getStartTime().plusDays(7L));
        }

        // 查询item
        List<MonitorItem> items = monitorItemMapper.selectList(
                new LambdaQueryWrapper<MonitorItem>().eq(MonitorItem::getEntityTypeId, req.getEntityType())
        );

        if (!CollectionUtils.isEmpty(items)) {

            List<String> itemCodes = new ArrayList<>();

            // 监测项 id -> code
            Map<Long, String> itemMap = items.stream().collect(Collectors.toMap(
                    MonitorItem::getId, t -> t.getCode(), (t1, t2) -> t1));

            // A single unknown id aborts the whole request. The codes keep the request's order,
            // and a repeated id adds its code twice.
            req.getItemIds().forEach(t -> {
                if (!itemMap.keySet().contains(t)) {
                    throw new UnifiedException("监测项不存在！");
                }
                itemCodes.add(itemMap.get(t));
            });

            // 根据不同的实体类型调用不同的实现
            rs = monitorDataHelper.get(itemCodes, entityType.getCode(), entityInfo.getRelationId(), req.getStartTime(), req.getEndTime());
        }
        
        return rs;
    }

    @Override
    public List<MonitorDataRealDTO> realData(MonitorDataRealRequest req) {

        return null;
    }
}
