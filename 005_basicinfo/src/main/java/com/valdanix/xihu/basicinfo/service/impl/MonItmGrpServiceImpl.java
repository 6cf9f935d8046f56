/*
 * Manages monitor-item groups, each stored as a MonItmGrp row with its member items held as
 * MonItmGrpConfig link rows (group id to monitor item id). Both write paths replace a group's
 * links rather than merging them: the group rows are written, the old links for those groups are
 * deleted, and the requested links are inserted, all inside one transaction. save checks name
 * uniqueness against the database, while batchUpdate checks it only among the names in the same
 * request. listAll filters groups by name and entity type, then loads every monitor item and
 * attaches the linked items to each group DTO.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.EntityType;
import com.valdanix.xihu.basicinfo.dao.entity.MonItmGrp;
import com.valdanix.xihu.basicinfo.dao.entity.MonItmGrpConfig;
import com.valdanix.xihu.basicinfo.dao.entity.MonitorItem;
import com.valdanix.xihu.basicinfo.dao.mapper.MonItmGrpMapper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonItmGrpBatchUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonItmGrpListRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonItmGrpSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonItmGrpDTO;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonitorItemDTO;
import com.valdanix.xihu.basicinfo.service.EntityTypeService;
import com.valdanix.xihu.basicinfo.service.MonItmGrpConfigService;
import com.valdanix.xihu.basicinfo.service.MonItmGrpService;
import com.valdanix.xihu.basicinfo.service.MonitorItemService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class MonItmGrpServiceImpl extends ServiceImpl<MonItmGrpMapper, MonItmGrp> implements MonItmGrpService {
    @Resource
    private MonItmGrpConfigService monItmGrpConfigService;
    @Resource
    private MonitorItemService monitorItemService;
    @Resource
    private EntityTypeService entityTypeService;

    @Override
    @Transactional
    public Boolean batchUpdate(MonItmGrpBatchUpdateRequest req) {
        // A null or empty saves list writes nothing, and the method still returns true.
        if (!CollectionUtils.isEmpty(req.getSaves())) {
            Map<String, MonItmGrp> grpMap = new HashMap<>();
            List<MonItmGrp> monItmGrps = new ArrayList<>();
            List<Long> groupIds = new ArrayList<>();
            List<MonItmGrpConfig> configs = new ArrayList<>();
            req.getSaves().forEach(t -> {
                MonItmGrp monItmGrp = new MonItmGrp();
                monItmGrp.setId(t.getId());
                monItmGrp.setEntityTypeId(t.getEntityTypeId());
                monItmGrp.setName(t.getName());
                monItmGrps.add(monItmGrp);
                // The map is keyed by name, so saves that share a name collapse into one entry.
                // For saves named A, B and A, the map holds 2 keys against 3 saves, and the check
                // below throws.
                grpMap.put(t.getName(), monItmGrp);
                groupIds.add(t.getId());
                if (!CollectionUtils.isEmpty(t.getItems())) {
                    t.getItems().forEach(k -> {
                        MonItmGrpConfig config = new MonItmGrpConfig();
                        // Links are built from the request's id, so each save must carry the id of
                        // an existing group. Without it, updateBatchById has no row to match.
                        config.setGroupId(t.getId());
                        config.setMonitorItemId(k);
                        configs.add(config);
                    });
                }
            });
            if (grpMap.keySet().size() < req.getSaves().size()) {
                throw new UnifiedException("存在名称重复的分组");
            }
            // The order matters. Groups are updated first, then every link of the listed groups is
            // removed, then the new links are inserted. A group sent with no items ends up with no
            // links.
            this.updateBatchById(monItmGrps);
            monItmGrpConfigService.remove(new LambdaQueryWrapper<MonItmGrpConfig>()
                    .in(MonItmGrpConfig::getGroupId, groupIds));
            if (!CollectionUtils.isEmpty(configs)) {
                monItmGrpConfigService.saveBatch(configs);
            }
        }
        return true;
    }

    @Override
    @Transactional
    public Boolean save(MonItmGrpSaveRequest req) {
        MonItmGrp save = new MonItmGrp();
        // An exact-name lookup is shared by both branches: on update the only allowed match is the
        // group itself, and on insert any match is rejected.
        MonItmGrp nameValidator = baseMapper.selectOne(new LambdaQueryWrapper<MonItmGrp>().eq(MonItmGrp::getName, req.getName()));
        if(req.getId() != null){
            if(nameValidator != null && !nameValidator.getId().equals(req.getId())){
                throw new UnifiedException("存在名称相同的分组");
            }
            // Properties with matching names are copied from the request onto the entity. The
            // group's links are then cleared so the block below can rebuild them from
            // req.getItems().
            BeanUtils.copyProperties(req, save);
            baseMapper.updateById(save);
            monItmGrpConfigService.remove(new LambdaQueryWrapper<MonItmGrpConfig>().eq(MonItmGrpConfig::getGroupId, save.getId()));
        }else{
            if(nameValidator != null){
                throw new UnifiedException("存在名称相同的分组");
            }
            save.setName(req.getName());
            save.setEntityTypeId(req.getEntityTypeId());
            // The block below reads save.getId(), which relies on MyBatis-Plus writing the
            // generated key back into the entity after insert.
            baseMapper.insert(save);
        }

        // With no items, an updated group keeps no links, because they were removed above, and a
        // new group has none.
        if (!CollectionUtils.isEmpty(req.getItems())) {
            List<MonItmGrpConfig> configs = new ArrayList<>();
            req.getItems().forEach(t -> {
                MonItmGrpConfig config = new MonItmGrpConfig();
                config.setMonitorItemId(t);
                config.setGroupId(save.getId());
                configs.add(config);
            });
            monItmGrpConfigService.saveBatch(configs);
        }
        return true;
    }

    @Override
    @Transactional
    public Boolean delete(Long id) {
        // Only the group row is deleted here. Returns true when a row with that id existed.
        return baseMapper.deleteById(id) > 0;
    }

    @Override
    @Transactional
    public Boolean batchDelete(BatchDeleteRequest req) {
        // Returns true if at least one of the given ids matched a row.
        return baseMapper.deleteBatchIds(req.getIds()) > 0;
    }

    @Override
    public List<MonItmGrpDTO> listAll(MonItmGrpListRequest req) {
        // Every monitor item is loaded once into a map by id, so each group's links can be
        // resolved without a query per item.
        List<MonitorItem> items = monitorItemService.list();
        Map<Long, MonitorItem> itemMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(items)) {
            itemMap.putAll(items.stream().collect(Collectors.toMap(MonitorItem::getId, t -> t)));
        }

        List<MonItmGrpDTO> dtos = new ArrayList<>();
        LambdaQueryWrapper<MonItmGrp> queryWrapper = new LambdaQueryWrapper<>();
        // The name filter is a substring match. A null name skips it, but an empty string still
        // adds the condition.
        if(req.getName() != null){
            queryWrapper.like(MonItmGrp::getName, req.getName());
        }
        if(!StringUtils.isEmpty(req.getEntityTypeCode())){
            EntityType entityType = entityTypeService.getOne(new LambdaQueryWrapper<EntityType>().eq(EntityType::getCode, req.getEntityTypeCode()));
            if(entityType != null){
                queryWrapper.eq(MonItmGrp::getEntityTypeId, entityType.getId());
            }else{
                // An unknown code filters on entity type id -1 instead of dropping the condition,
                // so the code cannot widen the result to all entity types.
                queryWrapper.eq(MonItmGrp::getEntityTypeId, -1);
            }
        }
        // This condition is ANDed with any filter from the code. For example, a code that resolves
        // to type 5 combined with entityTypeId 7 matches no group.
        if(req.getEntityTypeId() != null){
            queryWrapper.eq(MonItmGrp::getEntityTypeId, req.getEntityTypeId());
        }
        List<MonItmGrp> grps = baseMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(grps)) {
            List<Long> groupIds = new ArrayList<>();
            grps.forEach(t -> {
                MonItmGrpDTO dto = new MonItmGrpDTO();
                dtos.add(dto);
                BeanUtils.copyProperties(t, dto);
                groupIds.add(t.getId());
            });
            // groupIds cannot be empty here because grps was non-empty, so the in clause always
            // has values.
            List<MonItmGrpConfig> configs = monItmGrpConfigService.list(new LambdaQueryWrapper<MonItmGrpConfig>()
                    .in(MonItmGrpConfig::getGroupId, groupIds));
            // If none of the groups has any link, the DTOs' items are left as the property copy
            // set them.
            if (!CollectionUtils.isEmpty(configs)) {
                Map<Long, List<Long>> groupItemMap = new HashMap<>();
                configs.stream().collect(Collectors.groupingBy(MonItmGrpConfig::getGroupId))
                        .forEach((k, v) -> groupItemMap.put(k, v.stream().map(t -> t.getMonitorItemId()).collect(Collectors.toList())));
                dtos.forEach(t -> {
                    List<MonitorItemDTO> itemDTOS = new ArrayList<>();
                    t.setItems(itemDTOS);
                    // A group with no link rows gets an empty list rather than null.
                    List<Long> itemIds = groupItemMap.get(t.getId());
                    if(!CollectionUtils.isEmpty(itemIds)){
                        itemIds.forEach(itemId -> {
                            MonitorItemDTO dto = new MonitorItemDTO();
                            MonitorItem item = itemMap.get(itemId);
                            // Linked ids with no matching monitor item are skipped, so the list
                            // can be shorter than the group's link rows.
                            if (item != null) {
                                BeanUtils.copyProperties(item, dto);
                                itemDTOS.add(dto);
                            }
                        });
                    }
                });
            }
        }
        return dtos;
    }
}
