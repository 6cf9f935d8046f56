/*
 * Manages which resources each staff member subscribes to, always keyed by the staff id taken from
 * the login info. resourceListWithSubState pairs the resources granted through the
 * permission-center RPC with the staff's stored subscription rows. subscribe makes the stored rows
 * match a requested id list: it adds missing rows, stamped with the latest data update time from
 * DataResourceService, and deletes rows that are no longer requested. cancel deletes one
 * subscription, visitResource marks one as visited, and subscribedList hands the query to the
 * mapper.
 */
package com.valdanix.xihu.logger.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceSubscribeVisitRequest;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.DataResourceDTO;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeDTO;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeStateDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.converter.ResourceSubcribeConverter;
import com.valdanix.xihu.logger.dao.entity.ResourceSubscribe;
import com.valdanix.xihu.logger.dao.mapper.ResourceSubscribeMapper;
import com.valdanix.xihu.logger.service.DataResourceService;
import com.valdanix.xihu.logger.service.ResourceSubscribeService;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.RoleResourceApi;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ResourceSubscribeServiceImpl extends ServiceImpl<ResourceSubscribeMapper, ResourceSubscribe> implements ResourceSubscribeService {

    @Resource
    private RoleResourceApi roleResourceApi;
    @Resource
    private DataResourceService dataResourceService;

    @Override
    public List<ResourceSubscribeStateDTO> resourceListWithSubState(LoginInDTO loginInDTO) {
        List<ResourceSubscribeStateDTO> resourceSubscribeStateDTOS = new ArrayList<>();
        List<ResourceDTO> resources = new ArrayList<>();

        Result<RoleResourceDTO> roleResourceR = roleResourceApi.getAllByStaffId(loginInDTO.getStaffInfo().getId());
        // A null Result or null data leaves the resource list empty instead of failing.
        if (roleResourceR != null && roleResourceR.getData() != null) {
            resources.addAll(ResourceSubcribeConverter.filterResource(roleResourceR.getData().getResourcs()));
        }

        List<ResourceSubscribe> subscribes = baseMapper.selectList(new LambdaQueryWrapper<ResourceSubscribe>()
                .eq(ResourceSubscribe::getStaffId, loginInDTO.getStaffInfo().getId()));
        Map<Long, ResourceSubscribe> subscribeMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(subscribes)) {
            // Rows are keyed by resource id. If the same resource appears twice, the merge
            // function keeps the first row, because a plain toMap would throw
            // IllegalStateException on the duplicate key.
            subscribeMap.putAll(subscribes.stream().collect(Collectors.toMap(ResourceSubscribe::getResourceId,t->t,(t1,t2)->t1)));
        }
        resourceSubscribeStateDTOS.addAll(ResourceSubcribeConverter.converterToResourceSubscribeStateDTO(resources, subscribeMap));
        return resourceSubscribeStateDTOS;
    }

    @Override
    public Boolean subscribe(List<Long> resourceIds, LoginInDTO loginInDTO) {
        Long staffId = loginInDTO.getStaffInfo().getId();
        List<ResourceSubscribe> exists = baseMapper.selectList(new LambdaQueryWrapper<ResourceSubscribe>()
                .eq(ResourceSubscribe::getStaffId, staffId));
        List<Long> existIds = new ArrayList<>();
        List<Long> removeIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(exists)) {
            exists.stream().forEach(t->{
                existIds.add(t.getResourceId());
                removeIds.add(t.getResourceId());
            });
        }
        // This must run before resourceIds is trimmed. Example: existing {1,2,3} and requested
        // {2,4} give removeIds {1,3} and resourceIds {4}. If the order were swapped, removeIds
        // would stay {1,2,3}, and the still-wanted resource 2 would be deleted.
        removeIds.removeAll(resourceIds);
        resourceIds.removeAll(existIds);

        List<ResourceSubscribe> insert = new ArrayList<>();

        // Data update times are looked up only for the ids about to be inserted.
        List<DataResourceDTO> dataResourceDTOS = dataResourceService.listDataUpdateTime(resourceIds);
        Map<Long, LocalDateTime> resourceDataUpdateTimeMap = new HashMap<>();
        // keep the latest data update time per resource
        dataResourceDTOS.stream().collect(Collectors.groupingBy(DataResourceDTO::getResourceId))
                .forEach((k,v)->v.forEach(t->{
                    // Null times are skipped. The first non-null time seeds the map, and a later
                    // one replaces it only when strictly later. For example, 10:00, null, 12:00
                    // and 11:00 for the same resource leave 12:00.
                    if (t.getDataUpdateTime() != null) {
                        LocalDateTime dataUpdateTime = resourceDataUpdateTimeMap.get(k);
                        if (dataUpdateTime != null && t.getDataUpdateTime().isAfter(dataUpdateTime)) {
                            resourceDataUpdateTimeMap.put(k, t.getDataUpdateTime());
                        } else if (dataUpdateTime == null) {
                            resourceDataUpdateTimeMap.put(k, t.getDataUpdateTime());
                        }
                    }
                }));

        // Each new row starts as visited, with state 1 and the current time. A resource with no
        // known data time gets a null dataUpdateTime.
        resourceIds.forEach(t->{
            ResourceSubscribe resourceSubscribe = new ResourceSubscribe();
            resourceSubscribe.setStaffId(staffId);
            resourceSubscribe.setResourceId(t);
            resourceSubscribe.setResourceVisitState(1);
            resourceSubscribe.setResourceVisitTime(LocalDateTime.now());
            resourceSubscribe.setDataUpdateTime(resourceDataUpdateTimeMap.get(t));
            insert.add(resourceSubscribe);
        });

        // Inserts run before deletes, and each step runs only when its list is non-empty, so the
        // delete never gets an empty id list.
        if (!CollectionUtils.isEmpty(insert)) {
            this.saveBatch(insert);
        }

        if (!CollectionUtils.isEmpty(removeIds)) {
            baseMapper.delete(new LambdaQueryWrapper<ResourceSubscribe>()
                    .eq(ResourceSubscribe::getStaffId, staffId)
                    .in(ResourceSubscribe::getResourceId, removeIds));
        }

        // Returns true whether or not any row was added or removed.
        return true;
    }

    @Override
    public Boolean cancel(Long resourceId, LoginInDTO loginInDTO) {
        ResourceSubscribe resourceSubscribe = baseMapper.selectOne(new LambdaQueryWrapper<ResourceSubscribe>()
                .eq(ResourceSubscribe::getStaffId, loginInDTO.getStaffInfo().getId())
                .eq(ResourceSubscribe::getResourceId, resourceId));
        // If this staff member has no subscription to the resource, the method returns false.
        // Otherwise the row is deleted by its primary key, and the result reports whether a row
        // went away.
        if (resourceSubscribe == null) {
            return false;
        }
        int flag = baseMapper.deleteById(resourceSubscribe.getId());
        return flag > 0;
    }

    @Override
    public List<ResourceSubscribeDTO> subscribedList(LoginInDTO loginInDTO) {
        return baseMapper.subscribedList(loginInDTO.getStaffInfo().getId());
    }

    @Override
    public Boolean visitResource(ResourceSubscribeVisitRequest req, LoginInDTO loginInDTO) {
        ResourceSubscribe resourceSubscribe = baseMapper.selectOne(new LambdaQueryWrapper<ResourceSubscribe>()
                .eq(ResourceSubscribe::getStaffId, loginInDTO.getStaffInfo().getId())
                .eq(ResourceSubscribe::getResourceId, req.getResourceId()));
        // Only an existing subscription is updated, setting state 1 and the visit time to now. If
        // none exists, nothing is written, and the method returns true whatever the update count.
        if (resourceSubscribe != null) {
            LocalDateTime now = LocalDateTime.now();
            resourceSubscribe.setResourceVisitState(1);
            resourceSubscribe.setResourceVisitTime(now);
            baseMapper.updateById(resourceSubscribe);
        }
        return true;
    }
}
