/*
 * Turns permission-center resource trees into the shapes the subscription features need, recursing
 * through the children at every depth. filterResource prunes a tree down to nodes of type 1 or 2
 * whose isSubscribe is 1, building new nodes rather than editing the ones it is given.
 * converterToResourceSubscribeStateDTO builds the state tree. It marks each childless type-2 node
 * as a leaf and decides whether that leaf is subscribed by looking up its id in a map of
 * subscriptions keyed by resource id. Both methods are static and keep no state.
 */
package com.valdanix.xihu.logger.converter;

import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeStateDTO;
import com.valdanix.xihu.logger.dao.entity.ResourceSubscribe;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * 资源订阅转换（与 basicinfo.converter.ResourceSubcribeConverter 同规则，用日志中心的订阅实体）
 */
public class ResourceSubcribeConverter {

    /**
     * 订阅状态树：无子节点的子菜单（type 2）为叶子，在订阅表中即已订阅
     */
    public static List<ResourceSubscribeStateDTO> converterToResourceSubscribeStateDTO(List<ResourceDTO> resourceDTOS,
                                                                                       Map<Long, ResourceSubscribe> resourceSubscribeMap) {
        // A null or empty input yields an empty list, never null, which also ends the recursion.
        List<ResourceSubscribeStateDTO> stateDTOS = new ArrayList<>();
        if (!CollectionUtils.isEmpty(resourceDTOS)) {
            resourceDTOS.forEach(t -> {
                ResourceSubscribeStateDTO dto = new ResourceSubscribeStateDTO();
                stateDTOS.add(dto);
                dto.setResourceId(t.getId());
                dto.setResourceName(t.getName());
                dto.setType(t.getType());
                // getType() must not be null, or equals throws NullPointerException; nodes that
                // are not leaves never get isSubscribe set.
                if (t.getType().equals(2) && CollectionUtils.isEmpty(t.getChildren())) {
                    // Only the presence of an entry for the id decides this, not the entry's
                    // contents.
                    dto.setIsSubscribe(resourceSubscribeMap.get(t.getId()) != null ? 1 : 0);
                    dto.setIsLeaf(1);
                } else {
                    dto.setIsLeaf(0);
                }
                if (!CollectionUtils.isEmpty(t.getChildren())) {
                    // Children are converted with the same map, so leaves at any depth are looked
                    // up.
                    dto.setChildren(converterToResourceSubscribeStateDTO(t.getChildren(), resourceSubscribeMap));
                }
            });
        }
        return stateDTOS;
    }

    /**
     * 过滤掉不可订阅的资源：只留可订阅（isSubscribe 1）的菜单与子菜单
     */
    public static List<ResourceDTO> filterResource(List<ResourceDTO> resourceDTOS) {
        List<ResourceDTO> dtos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(resourceDTOS)) {
            for (ResourceDTO t : resourceDTOS) {
                // A node that fails this test is dropped together with its whole subtree, even
                // when some of its descendants would qualify.
                if ((t.getType().equals(1) || t.getType().equals(2))
                        && t.getIsSubscribe() != null && t.getIsSubscribe().equals(1L)) {
                    ResourceDTO r = new ResourceDTO();
                    // The new node takes the source's property values, so replacing children on it
                    // leaves the source node's own field alone; when there are no children, the
                    // copied list reference is kept as is.
                    BeanUtils.copyProperties(t, r);
                    dtos.add(r);
                    if (!CollectionUtils.isEmpty(t.getChildren())) {
                        // Swaps the copied children reference for a freshly filtered list.
                        r.setChildren(filterResource(t.getChildren()));
                    }
                }
            }
        }
        return dtos;
    }
}
