/*
 * Manages a staff member's resource subscriptions, stored as ResourceSubscribe rows keyed by staff
 * id and resource id. resourceListWithSubState joins the resources the permission center grants
 * the staff member with the subscriptions they already hold. subscribe replaces the whole
 * subscription set with the given ids: it inserts new rows stamped with each resource's latest
 * data update time and deletes rows that were dropped. cancel and visitResource each act on the
 * one row found by staff id and resource id. Every method reads the staff id from loginInDTO's
 * staff info.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.converter.ResourceSubcribeConverter;
import com.valdanix.xihu.basicinfo.dao.entity.ResourceSubscribe;
import com.valdanix.xihu.basicinfo.dao.mapper.ResourceSubscribeMapper;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceSubscribeVisitRequest;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.DataResourceDTO;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeDTO;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeStateDTO;
import com.valdanix.xihu.basicinfo.service.DataResourceService;
import com.valdanix.xihu.basicinfo.service.ResourceSubscribeService;
import com.valdanix.xihu.common.api.Result;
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
        // A null result or null data leaves resources empty, so the converter still runs and only
        // the subscription map has content.
        Result<RoleResourceDTO> roleResourceR = roleResourceApi.getAllByStaffId(loginInDTO.getStaffInfo().getId());
        if (roleResourceR != null && roleResourceR.getData() != null) {
            resources.addAll(ResourceSubcribeConverter.filterResource(roleResourceR.getData().getResourcs()));
        }
        List<ResourceSubscribe> subscribes = baseMapper.selectList(new LambdaQueryWrapper<ResourceSubscribe>()
                .eq(ResourceSubscribe::getStaffId, loginInDTO.getStaffInfo().getId()));
        Map<Long, ResourceSubscribe> subscribeMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(subscribes)) {
            // The merge function keeps the first row when one staff member has two rows for the
            // same resource id, so toMap does not throw on the duplicate key.
            subscribeMap.putAll(subscribes.stream().collect(Collectors.toMap(ResourceSubscribe::getResourceId, t -> t, (t1, t2) -> t1)));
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
            exists.stream().forEach(t -> {
                existIds.add(t.getResourceId());
                removeIds.add(t.getResourceId());
            });
        }
        // removeIds becomes existing minus requested (rows to delete), and the next line makes
        // resourceIds requested minus existing (rows to insert). For example, existing {1,2} and
        // requested {2,3} give delete {1} and insert {3}, and leave 2 untouched. This line must
        // run first: trimming resourceIds first would drop 2 from it, so 2 would stay in removeIds
        // and be deleted. resourceIds is the caller's list and is changed in place, so it must be
        // modifiable.
        removeIds.removeAll(resourceIds);
        resourceIds.removeAll(existIds);
        List<ResourceSubscribe> insert = new ArrayList<>();
        // 获取这些资源数据最新更新时间
        List<DataResourceDTO> dataResourceDTOS = dataResourceService.listDataUpdateTime(resourceIds);
        Map<Long, LocalDateTime> resourceDataUpdateTimeMap = new HashMap<>();
        // Groups the rows by resource id and keeps the latest non-null dataUpdateTime for each
        // resource. For example, times 10:00, null and 12:00 give 12:00. A resource whose times
        // are all null gets no entry, so its new row's dataUpdateTime is null.
        dataResourceDTOS.stream().collect(Collectors.groupingBy(DataResourceDTO::getResourceId))
                .forEach((k, v) -> {
            v.forEach(t -> {
                if (t.getDataUpdateTime() != null) {
                    LocalDateTime dataUpdateTime = resourceDataUpdateTimeMap.get(k);
                    if (dataUpdateTime != null && t.getDataUpdateTime().isAfter(dataUpdateTime)) {
                        resourceDataUpdateTimeMap.put(k, t.getDataUpdateTime());
                    } else if (dataUpdateTime == null) {
                        resourceDataUpdateTimeMap.put(k, t.getDataUpdateTime());
                    }
                }
            });
        });
        // 转换为订阅记录
        resourceIds.forEach(t -> {
            ResourceSubscribe resourceSubscribe = new ResourceSubscribe();
            resourceSubscribe.setStaffId(staffId);
            resourceSubscribe.setResourceId(t);
            // New subscriptions start as visited now, with the same state and time values that
            // visitResource writes.
            resourceSubscribe.setResourceVisitState(1);
            resourceSubscribe.setResourceVisitTime(LocalDateTime.now());
            // 数据修改时间是按照资源更新时间来的，使用资源id取得这些资源数据最大更新时间
            resourceSubscribe.setDataUpdateTime(resourceDataUpdateTimeMap.get(t));
            insert.add(resourceSubscribe);
        });
        if (!CollectionUtils.isEmpty(insert)) {
            // The insert and delete sets are disjoint, so their order does not matter.
            saveBatch(insert);
        }
        if (!CollectionUtils.isEmpty(removeIds)) {
            // The staff id condition limits the delete to this staff member's rows.
            baseMapper.delete(new LambdaQueryWrapper<ResourceSubscribe>()
                    .eq(ResourceSubscribe::getStaffId, staffId)
                    .in(ResourceSubscribe::getResourceId, removeIds));
        }
        // Returns true whatever the number of rows inserted or deleted.
        return true;
    }

    @Override
    public Boolean cancel(Long resourceId, LoginInDTO loginInDTO) {
        ResourceSubscribe resourceSubscribe = baseMapper.selectOne(new LambdaQueryWrapper<ResourceSubscribe>()
                .eq(ResourceSubscribe::getStaffId, loginInDTO.getStaffInfo().getId())
                .eq(ResourceSubscribe::getResourceId, resourceId));
        // Returns false when no subscription exists; otherwise returns true only if the delete
        // affected a row.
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
        // Visiting a resource with no subscription row changes nothing, yet the method still
        // returns true.
        if (resourceSubscribe != null) {
            LocalDateTime now = LocalDateTime.now();
            resourceSubscribe.setResourceVisitState(1);
            resourceSubscribe.setResourceVisitTime(now);
            baseMapper.updateById(resourceSubscribe);
        }
        return true;
    }
}
