/*
 * Manages resource rows that form a tree through parentId and a parentPath string of ancestor ids.
 * tree and children read resources ordered by orderIndex, save links a node under its parent and
 * rebuilds its parentPath from that parent's path, and batchDelete refuses to remove ids that
 * still have type 2 children. A parentId of 0 marks a root node whose path is /0/.
 */
package com.valdanix.xihu.permissioncenter.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.permissioncenter.api.BatchDeleteRequest;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceSaveDTO;
import com.valdanix.xihu.permissioncenter.common.UnifiedException;
import com.valdanix.xihu.permissioncenter.converter.ResourceConverter;
import com.valdanix.xihu.permissioncenter.dao.entity.Resource;
import com.valdanix.xihu.permissioncenter.dao.mapper.ResourceMapper;
import com.valdanix.xihu.permissioncenter.service.ResourceService;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ResourceServiceImpl  extends ServiceImpl<ResourceMapper, Resource> implements ResourceService{

    @javax.annotation.Resource
    private ResourceMapper resourceMapper;
    @Override
    public List<ResourceDTO> tree() {
        List<ResourceDTO> resourcs = new ArrayList<>();
        // Returns every resource, not only roots, sorted ascending by orderIndex; any nesting is
        // left to ResourceConverter.
        List<Resource> resources = resourceMapper.selectList(new LambdaQueryWrapper<Resource>().orderByAsc(Resource::getOrderIndex));
        resourcs.addAll(ResourceConverter.toResourceDTOList(resources));
        return resourcs;
    }

    @Override
    public List<ResourceDTO> children(Long id) {
        List<ResourceDTO> rs = new ArrayList<>();
        // Only direct children match, because the filter is on parentId rather than on parentPath.
        List<Resource> resources = resourceMapper.selectList(new LambdaQueryWrapper<Resource>().eq(Resource::getParentId, id).orderByAsc(Resource::getOrderIndex));
        if (!CollectionUtils.isEmpty(resources)) {
            resources.forEach(t -> {
                ResourceDTO resourceDTO = new ResourceDTO();
                BeanUtils.copyProperties(t, resourceDTO);
                rs.add(resourceDTO);
            });
        }
        return rs;
    }

    @Override
    public Long save(ResourceSaveDTO saveDTO) {
        Resource resource ;
        // Looked up before either branch because both need the parent's path; parentId must be
        // non-null, as the next line calls equals on it, and for a root (0) this lookup is
        // expected to find nothing.
        Resource parentResource = resourceMapper.selectOne(new LambdaQueryWrapper<Resource>().eq(Resource::getId, saveDTO.getParentId()));
        if (!saveDTO.getParentId().equals(0L) && parentResource == null) {
            throw new UnifiedException("相关联的父节点不存在！");
        }
        if (saveDTO.getId() != null) {  // 更新
            resource = resourceMapper.selectById(saveDTO.getId());
            if (resource == null) {
                throw new UnifiedException("资源不存在！");
            }
            BeanUtils.copyProperties(saveDTO, resource);
            if (!saveDTO.getParentId().equals(0L)) {
                // The path is set after copyProperties so the computed value replaces anything
                // copied; for example a parent with path /0/ and id 5 gives its child the path
                // /0/5/.
                resource.setParentPath(parentResource.getParentPath() + parentResource.getId() + "/");
            } else {
                resource.setParentPath("/0/");
            }
            resourceMapper.updateById(resource);
        } else {
            resource = new Resource();
            BeanUtils.copyProperties(saveDTO, resource);
            if (!saveDTO.getParentId().equals(0L)) {
                resource.setParentPath(parentResource.getParentPath() + parentResource.getId() + "/");
            } else {
                resource.setParentPath("/0/");
            }
            resourceMapper.insert(resource);
        }

        return resource.getId();
    }

    @Override
    @Transactional
    public Boolean batchDelete(BatchDeleteRequest request) {
        request.getIds().forEach(t -> {
            // Every id is checked before anything is removed, so one id with a type 2 child throws
            // and nothing in the batch is deleted; children of other types do not block deletion.
            List<Resource> resources = resourceMapper.selectList(new LambdaQueryWrapper<Resource>().eq(Resource::getParentId, t).eq(Resource::getType, 2));
            if (!CollectionUtils.isEmpty(resources)) {
                throw new UnifiedException("存在子菜单，请先删除子菜单！");
            }
        });
        int f =  resourceMapper.deleteBatchIds(request.getIds());

        // True when at least one of the ids matched a row.
        return f > 0;
    }



}
