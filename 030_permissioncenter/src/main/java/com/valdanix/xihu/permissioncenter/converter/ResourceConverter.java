/*
 * Builds a tree of ResourceDTO nodes from a flat list of Resource rows, copying fields by property
 * name with BeanUtils. toResourceDTOList makes each row whose parentId is 0 a root, and recurse
 * hangs under each node every row whose parentId equals that node's id. Every recurse call scans
 * the whole input list. The parent ids must hold no cycle reachable from a root, since recursion
 * would not stop.
 */
package com.valdanix.xihu.permissioncenter.converter;

import com.valdanix.xihu.permissioncenter.api.dto.ResourceDTO;
import com.valdanix.xihu.permissioncenter.dao.entity.Resource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * <pre>
 * 功 能：分类转换类
 * </pre>
 */
public class ResourceConverter {

    /**
     * 组装树，给与DTO列表
     * @param resources
     * @return
     */

    public static List<ResourceDTO> toResourceDTOList(List<Resource> resources) {
        // 创建resultList，存放最终数据
        List<ResourceDTO> result = new ArrayList<>();
        // Null or empty input yields an empty, mutable list rather than null.
        if(CollectionUtils.isEmpty(resources)){
            return result;
        }
        // 遍历，找到所有的父资源
        resources.forEach(resource -> {

            // 找到所有的父节点
            if (resource.getParentId().equals(0L)) {
                // A row with a null parentId would throw NullPointerException on the equals call
                // above.
                ResourceDTO parents = new ResourceDTO();
                BeanUtils.copyProperties(resource, parents);
                result.add(parents);
                // Roots keep their input order; only children are sorted.
                recurse(parents, resources);
            }
        });
        return result;
    }

    /**
     * 递归方法 找到父节点的所有子节点
     * @param resources
     * @param parent
     */
    private static void recurse(ResourceDTO parent, List<Resource> resources){
        // 准备放置当前节点的子节点的集合
        List<ResourceDTO> children = new ArrayList<>();
        // 给当前节点的children置空集合
        parent.setChildren(children);
        // Setting children before the scan gives leaves an empty list, not null.
        resources.forEach(resource -> {
            // 说明他是该节点的子节点  则递归寻找他的子节点
            if(resource.getParentId().equals(parent.getId())){
                // Ids compare with equals, so Long values match by value, not by identity.
                ResourceDTO child = new ResourceDTO();
                BeanUtils.copyProperties(resource, child);
                // 递归寻找child的子节点
                recurse(child, resources);
                // 在parent的节点下 添加child
                children.add(child);
                // 按照 order_index 排序 顺序排列
                children.sort(Comparator.comparing(item -> {
                    // Re-sorted after each add. A null orderIndex sorts last via Long.MAX_VALUE,
                    // so 3, null, 1 becomes 1, 3, null. The sort is stable, so ties keep their
                    // scan order.
                    if (null != item.getOrderIndex()){
                        return item.getOrderIndex();
                    }
                    return Long.MAX_VALUE;
                }));
            }
        });
    }
}
