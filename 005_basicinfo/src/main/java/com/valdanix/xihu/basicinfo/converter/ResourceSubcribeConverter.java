/*
 * Works on permission-center resource trees in two ways. The first builds a parallel tree of
 * subscription state DTOs, marking leaves against a map keyed by resource id. The second prunes a
 * tree down to subscribed nodes. Both recurse through children and return new lists. A null or
 * empty input gives an empty list.
 */
package com.valdanix.xihu.basicinfo.converter;

import com.valdanix.xihu.basicinfo.dao.entity.ResourceSubscribe;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeStateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class ResourceSubcribeConverter {

    /**
     * Builds the subscription state tree; leaf resources of type 2 are marked subscribed when present in the map.
     */
    public static List<ResourceSubscribeStateDTO> converterToResourceSubscribeStateDTO(List<ResourceDTO> resourceDTOS,
                                                                                       Map<Long, ResourceSubscribe> resourceSubscribeMap) {
        List<ResourceSubscribeStateDTO> stateDTOS = new ArrayList<>();
        if (!CollectionUtils.isEmpty(resourceDTOS)) {
            resourceDTOS.forEach(t -> {
                ResourceSubscribeStateDTO dto = new ResourceSubscribeStateDTO();
                stateDTOS.add(dto);
                dto.setResourceId(t.getId());
                dto.setResourceName(t.getName());
                dto.setType(t.getType());
                // Only a type-2 node with no children counts as a leaf, so isSubscribe is set only
                // for such leaves. For example, id 5 present in the map gives isSubscribe 1 and
                // isLeaf 1.
                if (t.getType().equals(2)  && CollectionUtils.isEmpty(t.getChildren())) {
                    // The map is read only for leaves, so it must be non-null whenever the tree
                    // has one.
                    ResourceSubscribe resourceSubscribe = resourceSubscribeMap.get(t.getId());
                    dto.setIsSubscribe(resourceSubscribe != null ? 1 : 0);
                    dto.setIsLeaf(1);
                } else {
                    dto.setIsLeaf(0);
                }
                if (!CollectionUtils.isEmpty(t.getChildren())) {
                    // Children are converted with the same map, and a childless node's children
                    // stay unset.
                    dto.setChildren(converterToResourceSubscribeStateDTO(t.getChildren(), resourceSubscribeMap));
                }
            });
        }
        return stateDTOS;
    }

    /**
     * 过滤掉没有订阅的数据
     */
    public static List<ResourceDTO> filterResource(List<ResourceDTO> resourceDTOS) {
        List<ResourceDTO> dtos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(resourceDTOS)) {
            for (ResourceDTO t : resourceDTOS) {
                ResourceDTO r = new ResourceDTO();
                // A node is kept only if it is type 1 or 2 and its isSubscribe equals 1L. A
                // rejected node drops its whole subtree, including any subscribed descendants.
                if((t.getType().equals(1) || t.getType().equals(2))
                        && t.getIsSubscribe() != null && t.getIsSubscribe().equals(1L)){
                    // This copy also carries over the original children reference, which the next
                    // step replaces with the filtered list when children exist.
                    BeanUtils.copyProperties(t,r);
                    dtos.add(r);
                    if(!CollectionUtils.isEmpty(t.getChildren())){
                        r.setChildren(filterResource(t.getChildren()));
                    }

                }
            }
        }
        return dtos;
    }
}
