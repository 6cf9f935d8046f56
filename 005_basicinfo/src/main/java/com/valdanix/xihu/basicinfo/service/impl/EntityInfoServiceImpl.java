/*
 * Keeps one entity record per pair of external relation id and entity type, where the type is
 * first looked up by its code through the type mapper before the record table is touched. save
 * acts as an upsert on that pair, the delete methods remove records for one or more types or for
 * many relation ids, and the select methods copy stored records into response DTOs. Unknown type
 * codes are handled differently per method: save and the single-record lookup throw, the deletes
 * report success without deleting, and the code-based list lookup returns an empty list.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.EntityInfo;
import com.valdanix.xihu.basicinfo.dao.entity.EntityType;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityTypeMapper;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityInfoDTO;
import com.valdanix.xihu.basicinfo.service.EntityInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class EntityInfoServiceImpl extends ServiceImpl<EntityInfoMapper, EntityInfo> implements EntityInfoService {

    @Resource
    private EntityTypeMapper entityTypeMapper;

    @Override
    public Long save(Long relationId, String relationName, String entityTypeCode) {
        if (StringUtils.isEmpty(entityTypeCode)) {
            throw new UnifiedException("实体类型编码不能为空！");
        }
        //校验实体类型是否存在
        EntityType entityType = entityTypeMapper.selectOne(new LambdaQueryWrapper<EntityType>()
                .eq(EntityType::getCode, entityTypeCode));
        if (entityType == null) {
            throw new UnifiedException("实体类型不能为空！");
        }

        //新实体对象的添加
        EntityInfo entityInfo = baseMapper.selectOne(new LambdaQueryWrapper<EntityInfo>()
                .eq(EntityInfo::getRelationId, relationId)
                .eq(EntityInfo::getEntityTypeId, entityType.getId()));
        if (entityInfo != null) {
            // The stored name is overwritten only when both the stored and the new name are
            // non-null and differ, so a null name never clears it and a stored null name is left
            // as is; e.g. stored "A" with new "B" updates, stored null with new "B" does not.
            if (entityInfo.getRelationName() != null &&
                relationName != null &&
                !entityInfo.getRelationName().equals(relationName)) {
                entityInfo.setRelationName(relationName);
                baseMapper.updateById(entityInfo);
            }
        } else {
            entityInfo = new EntityInfo();
            entityInfo.setRelationName(relationName);
            entityInfo.setRelationId(relationId);
            entityInfo.setEntityTypeId(entityType.getId());
            // The id returned below is read from this object after the insert.
            baseMapper.insert(entityInfo);
        }

        return entityInfo.getId();
    }

    @Override
    public boolean delete(Long relationId, String entityTypeCode) {
        int count = 0;
        if (StringUtils.isEmpty(entityTypeCode)) {
            throw new UnifiedException("实体类型编码不能为空！");
        }
        //校验实体类型是否存在
        EntityType entityType = entityTypeMapper.selectOne(new LambdaQueryWrapper<EntityType>()
                .eq(EntityType::getCode, entityTypeCode));
        if (entityType == null) {
            return true;
        }
        EntityInfo entityInfo = baseMapper.selectOne(new LambdaQueryWrapper<EntityInfo>()
                .eq(EntityInfo::getRelationId, relationId)
                .eq(EntityInfo::getEntityTypeId, entityType.getId()));
        if (entityInfo != null) {
            count = baseMapper.deleteById(entityInfo.getId());
        }
        return count > 0;
    }

    @Override
    public boolean delete(Long relationId, String... entityTypeCode) {
        // With an array argument, this check rejects a null or empty array.
        if (ObjectUtils.isEmpty(entityTypeCode)) {
            throw new UnifiedException("实体类型编码不能为空！");
        }
        //校验实体类型是否存在
        List<EntityType> entityTypes = entityTypeMapper.selectList(new LambdaQueryWrapper<EntityType>()
                .in(EntityType::getCode, entityTypeCode));
        if (CollectionUtils.isEmpty(entityTypes)) {
            return true;
        }
        List<Long> entityTypeIds = entityTypes.stream()
                .map(EntityType::getId)
                .collect(Collectors.toList());
        int count = baseMapper.delete(new LambdaQueryWrapper<EntityInfo>()
                .eq(EntityInfo::getRelationId, relationId)
                .in(EntityInfo::getEntityTypeId, entityTypeIds));
        return count > 0;
    }

    @Override
    public boolean batchDelete(List<Long> relationIds, String entityTypeCode) {
        int count = 0;
        if (StringUtils.isEmpty(entityTypeCode)) {
            throw new UnifiedException("实体类型编码不能为空！");
        }
        //校验实体类型是否存在
        EntityType entityType = entityTypeMapper.selectOne(new LambdaQueryWrapper<EntityType>()
                .eq(EntityType::getCode, entityTypeCode));
        // An unknown type or a null or empty id list returns true before any delete query is
        // built.
        if (entityType == null || CollectionUtils.isEmpty(relationIds)) {
            return true;
        }
        count = baseMapper.delete(new LambdaQueryWrapper<EntityInfo>()
                .in(EntityInfo::getRelationId, relationIds)
                .eq(EntityInfo::getEntityTypeId, entityType.getId()));
        return count > 0;
    }

    @Override
    public EntityInfoDTO selectByEntityTypeCodeAndRelationId(String entityTypeCode, Long relationId) {
        EntityType entityType = entityTypeMapper.selectOne(new LambdaQueryWrapper<EntityType>()
                .eq(EntityType::getCode, entityTypeCode));
        if (entityType == null) {
            throw new UnifiedException("实体类型不存在！");

        }
        EntityInfo entityInfo = baseMapper.selectOne(new LambdaQueryWrapper<EntityInfo>()
                .eq(EntityInfo::getEntityTypeId, entityType.getId())
                .eq(EntityInfo::getRelationId, relationId));
        if (entityInfo == null) {
            throw new UnifiedException("实体对象不存在！");
        }
        EntityInfoDTO entityInfoDTO = new EntityInfoDTO();
        // Spring copies the properties whose names and types match between the stored record and
        // the DTO.
        BeanUtils.copyProperties(entityInfo, entityInfoDTO);
        return entityInfoDTO;
    }

    @Override
    public List<EntityInfoDTO> selectByEntityTypeId(Long entityTypeId) {
        List<EntityInfoDTO> entityInfoDTOS = new ArrayList<>();
        List<EntityInfo> entityInfos = baseMapper.selectList(new LambdaQueryWrapper<EntityInfo>()
                .eq(EntityInfo::getEntityTypeId, entityTypeId));
        if (!CollectionUtils.isEmpty(entityInfos)) {
            entityInfos.forEach(t -> {
                EntityInfoDTO dto = new EntityInfoDTO();
                BeanUtils.copyProperties(t, dto);
                entityInfoDTOS.add(dto);
            });
        }
        return entityInfoDTOS;
    }

    @Override
    public EntityInfoDTO selectById(Long id) {
        EntityInfo entityInfo = baseMapper.selectById(id);
        if(entityInfo == null){
            return null;
        }
        EntityInfoDTO entityInfoDTO = new EntityInfoDTO();
        BeanUtils.copyProperties(entityInfo,entityInfoDTO);
        return entityInfoDTO;
    }

    @Override
    public List<EntityInfoDTO> getByEntityTypeCode(String entityTypeCode) {
        List<EntityInfoDTO> dtos = new ArrayList<>();
        EntityType entityType = entityTypeMapper.selectOne(new LambdaQueryWrapper<EntityType>()
        .eq(EntityType::getCode, entityTypeCode));
        if(entityType!=null){
            List<EntityInfo> entitys = baseMapper.selectList(new LambdaQueryWrapper<EntityInfo>()
                    .eq(EntityInfo::getEntityTypeId, entityType.getId()));
            if(!CollectionUtils.isEmpty(entitys)){
                entitys.forEach(t ->{
                    EntityInfoDTO entityInfoDTO = new EntityInfoDTO();
                    BeanUtils.copyProperties(t,entityInfoDTO);
                    dtos.add(entityInfoDTO);
                });
            }
        }
        return dtos;
    }
}
