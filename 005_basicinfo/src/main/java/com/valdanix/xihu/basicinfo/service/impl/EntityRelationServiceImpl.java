/*
 * Manages directed bindings from a current entity to related entities, checking that both entities
 * exist and limiting how many bindings of the related entity's type one current entity may hold.
 * Binding and unbinding work on rows of current and relation entity ids; listing either delegates
 * to a mapper query or walks from relation rows to their entity records and then to the distinct
 * entity types.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.EntityInfo;
import com.valdanix.xihu.basicinfo.dao.entity.EntityRelation;
import com.valdanix.xihu.basicinfo.dao.entity.EntityType;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityRelationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityTypeMapper;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityRelationBindRequest;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityRelationListRequest;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityRelationTypeRequest;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityRelationInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityRelationTypeDTO;
import com.valdanix.xihu.basicinfo.service.EntityRelationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class EntityRelationServiceImpl extends ServiceImpl<EntityRelationMapper, EntityRelation> implements EntityRelationService {


    //同一主体对同种类型的最大绑定数
    private static final Integer MAX_BIND = 5;
    @Resource
    private EntityInfoMapper entityInfoMapper;

    @Resource
    private EntityTypeMapper entityTypeMapper;

    /**
     * Both entities must exist, and the current entity's existing bindings for the related
     * entity's type are checked before the insert; e.g. with MAX_BIND 5 and five such bindings
     * stored, a sixth is rejected, and with fewer the request fails only if the same relation
     * entity id is already in the list. The checks and the insert run in one Spring transaction.
     */
    @Transactional
    @Override
    public Boolean bind(EntityRelationBindRequest req) {
        EntityInfo currentEntityInfo = entityInfoMapper.selectById(req.getCurrentEntityId());
        if (currentEntityInfo == null) {
            throw new UnifiedException("被绑定主体不存在！");
        }
        EntityInfo relationEntityInfo = entityInfoMapper.selectById(req.getRelationEntityId());
        if (relationEntityInfo == null) {
            throw new UnifiedException("绑定主体不存在！");
        }
        // The type used for the limit comes from the related entity, so bindings are counted per
        // type of the entity being attached, not of the current entity.
        List<EntityRelationInfoDTO> relationInfoDTOS = baseMapper.selectByCurrentEntityIdAndEntityTypeId(req.getCurrentEntityId(), relationEntityInfo.getEntityTypeId());
        if (!CollectionUtils.isEmpty(relationInfoDTOS)) {
            if (relationInfoDTOS.size() >= MAX_BIND) {
                throw new UnifiedException("同种类型的绑定不能大于" + MAX_BIND + "次");
            }
            List<EntityRelationInfoDTO> filterRelationInfos = relationInfoDTOS.stream()
                    .filter(t -> t.getRelationEntityId().equals(req.getRelationEntityId()))
                    .collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(filterRelationInfos)) {
                throw new UnifiedException("已经存在相同的关联绑定");
            }
        }
        EntityRelation entityRelation = new EntityRelation();
        entityRelation.setCurrentEntityId(req.getCurrentEntityId());
        entityRelation.setRelationEntityId(req.getRelationEntityId());
        baseMapper.insert(entityRelation);
        return true;
    }

    @Override
    public Boolean unbind(EntityRelationBindRequest req) {
        int count = baseMapper.delete(new LambdaQueryWrapper<EntityRelation>()
                .eq(EntityRelation::getCurrentEntityId, req.getCurrentEntityId())
                .eq(EntityRelation::getRelationEntityId, req.getRelationEntityId()));
        return count > 0;
    }

    @Override
    public List<EntityRelationInfoDTO> listAll(EntityRelationListRequest req) {
        return baseMapper.listByParams(req);
    }

    @Override
    public List<EntityRelationTypeDTO> listEntityType(EntityRelationTypeRequest req) {
        List<EntityRelationTypeDTO> types = new ArrayList<>();
        List<EntityRelation> entityRelations = baseMapper.selectList(new LambdaQueryWrapper<EntityRelation>()
                .eq(EntityRelation::getCurrentEntityId, req.getCurrentEntityId()));
        if (!CollectionUtils.isEmpty(entityRelations)) {
            List<Long> entityRelationIds = entityRelations.stream().map(relation -> relation.getRelationEntityId()).collect(Collectors.toList());
            List<EntityInfo> entityInfos = entityInfoMapper.selectList(new LambdaQueryWrapper<EntityInfo>()
                    .in(EntityInfo::getId, entityRelationIds));
            if (!CollectionUtils.isEmpty(entityInfos)) {
                // Grouping by type id gives each type once, e.g. three targets of types 7, 7 and 9
                // yield the set {7, 9}.
                Set<Long> entityTypeSet = entityInfos.stream().collect(Collectors.groupingBy(EntityInfo::getEntityTypeId)).keySet();
                List<EntityType> entityTypes = entityTypeMapper.selectList(new LambdaQueryWrapper<EntityType>()
                        .in(EntityType::getId, entityTypeSet));
                if (!CollectionUtils.isEmpty(entityTypes)) {
                    for (EntityType t : entityTypes) {
                        EntityRelationTypeDTO dto = new EntityRelationTypeDTO();
                        dto.setEntityTypecode(t.getCode());
                        dto.setEntityTypeId(t.getId());
                        dto.setEntityTypeName(t.getName());
                        types.add(dto);
                    }
                }
            }
        }
        return types;
    }
}
