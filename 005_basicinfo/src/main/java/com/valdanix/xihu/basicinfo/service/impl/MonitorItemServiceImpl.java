/*
 * Looks up monitor items, either by optional filters or through the chain from an entity type code
 * or entity id to that entity's item group and then to the group's configured items. The public
 * lookups first resolve their starting record and throw UnifiedException when it is absent. They
 * then share one private walk from entity id to items. That walk returns an empty list, not an
 * exception, when the entity has no group, the group has no configs, or no items match.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.EntityInfo;
import com.valdanix.xihu.basicinfo.dao.entity.EntityMonItmGrp;
import com.valdanix.xihu.basicinfo.dao.entity.EntityType;
import com.valdanix.xihu.basicinfo.dao.entity.MonItmGrpConfig;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorItem;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityMonItmGrpMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityTypeMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.MonItmGrpConfigMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.MonitorItemMapper;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonitorItemListRequest;
import com.valdanix.xihu.basicinfo.service.MonitorItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 监测指标表 监测指标表 服务实现类
 * </p>
 *
 */
@Service
public class MonitorItemServiceImpl extends ServiceImpl<MonitorItemMapper, MonitorItem> implements MonitorItemService {

    @Resource
    private EntityTypeMapper entityTypeMapper;

    @Resource
    private EntityInfoMapper entityInfoMapper;

    @Resource
    private EntityMonItmGrpMapper entityMonItmGrpMapper;

    @Resource
    private MonItmGrpConfigMapper monItmGrpConfigMapper;

    @Override
    public List<MonitorItem> list(MonitorItemListRequest req) {
        // Each filter is added only when its request field is set, so an empty request selects
        // every monitor item.
        LambdaQueryWrapper<MonitorItem> queryWrapper = new LambdaQueryWrapper<>();
        // Code is checked only for null, so an empty code string still adds an equality condition,
        // unlike the name filter below.
        if(req.getCode() != null) {
            queryWrapper.eq(MonitorItem::getCode, req.getCode());
        }
        if (req.getEntityTypeId() != null) {
            queryWrapper.eq(MonitorItem::getEntityTypeId, req.getEntityTypeId());
        }

        // Name matches as a substring through LIKE, and only when it is non-null and non-empty.
        if (!StringUtils.isEmpty(req.getName())) {
            queryWrapper.like(MonitorItem::getName, req.getName());
        }

        if (req.getType() != null) {
            queryWrapper.eq(MonitorItem::getType, req.getType());
        }

        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public List<MonitorItem> listByEntityTypeCode(String entityTypeCode) {
        // The type code is expected to identify a single row, and the found type's id is what
        // monitor items are filtered by.
        EntityType entityType = entityTypeMapper.selectOne(new LambdaQueryWrapper<EntityType>()
                .eq(EntityType::getCode, entityTypeCode));

        if (entityType == null) {
            throw new UnifiedException("实体类型为空！");
        }
        return baseMapper.selectList(new LambdaQueryWrapper<MonitorItem>()
                .eq(MonitorItem::getEntityTypeId, entityType.getId()));
    }

    @Override
    public List<MonitorItem> getByEntityTypeCodeAndRelationId(String entityTypeCode, Long relationId) {
        EntityType entityType = entityTypeMapper.selectOne(new LambdaQueryWrapper<EntityType>()
                .eq(EntityType::getCode, entityTypeCode));

        if (entityType == null) {
            throw new UnifiedException("实体类型不存在啊！");
        }

        // The entity is matched on both type id and relation id, so the same relation id under
        // another entity type does not match.
        EntityInfo entityInfo = entityInfoMapper.selectOne(new LambdaQueryWrapper<EntityInfo>()
                .eq(EntityInfo::getEntityTypeId, entityType.getId())
                .eq(EntityInfo::getRelationId, relationId));

        if (entityInfo == null) {
            throw new UnifiedException("实体对象不存在！");
        }
        return getMonitorItemListByEntityId(entityInfo.getId());
    }

    @Override
    public List<MonitorItem> getByEntityId(Long entityId) {
        EntityInfo entityInfo = entityInfoMapper.selectById(entityId);

        if (entityInfo == null) {
            throw new UnifiedException("实体对象不存在！");
        }
        return getMonitorItemListByEntityId(entityInfo.getId());
    }

    /**
     * Walks from entity to group link, then to group configs, then to items, and stops with the
     * list still empty at whichever link is missing, so the result is never null.
     */
    private List<MonitorItem> getMonitorItemListByEntityId(Long entityId) {
        List<MonitorItem> items = new ArrayList<>();
        EntityMonItmGrp entityMonItmGrp = entityMonItmGrpMapper.selectOne(new LambdaQueryWrapper<EntityMonItmGrp>()
                .eq(EntityMonItmGrp::getEntityId, entityId));
        // A link row whose group id is null is treated the same as having no group.
        if (entityMonItmGrp != null && entityMonItmGrp.getGroupId() != null) {
            List<MonItmGrpConfig> configs = monItmGrpConfigMapper.selectList(new LambdaQueryWrapper<MonItmGrpConfig>()
                    .eq(MonItmGrpConfig::getGroupId, entityMonItmGrp.getGroupId()));
            // Checking the configs for emptiness also keeps an empty IN list out of the item
            // query.
            if (!CollectionUtils.isEmpty(configs)) {
                // Item ids come straight from the configs, and a repeated id collapses in the IN
                // query, so each item comes back at most once; for example, configs for items 5, 5
                // and 7 yield two items.
                List<Long> itemIds = configs.stream().map(t -> t.getMonitorItemId()).collect(Collectors.toList());
                List<MonitorItem> itemTmp = baseMapper.selectList(new LambdaQueryWrapper<MonitorItem>()
                        .in(MonitorItem::getId, itemIds));
                if (!CollectionUtils.isEmpty(itemTmp)) {
                    items.addAll(itemTmp);
                }
            }
        }
        return items;
    }
}
