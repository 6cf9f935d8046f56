/*
 * bind keeps a single monitoring-item group link per entity id, and the link can be read either by
 * entity id or, through EntityInfoService, from a type code and relation id.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.EntityMonItmGrp;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityMonItmGrpMapper;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityInfoDTO;
import com.valdanix.xihu.basicinfo.service.EntityInfoService;
import com.valdanix.xihu.basicinfo.service.EntityMonItmGrpService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class EntityMonItmGrpServiceImpl extends ServiceImpl<EntityMonItmGrpMapper, EntityMonItmGrp> implements EntityMonItmGrpService {

    @Resource
    private EntityInfoService entityInfoService;

    @Override
    public Boolean bind(Long entityId, Long groupId) {
        EntityMonItmGrp grp = baseMapper.selectOne(new LambdaQueryWrapper<EntityMonItmGrp>()
                .eq(EntityMonItmGrp::getEntityId, entityId));
        if (grp != null) {
            grp.setGroupId(groupId);
            baseMapper.updateById(grp);
        } else {
            grp = new EntityMonItmGrp();
            grp.setEntityId(entityId);
            grp.setGroupId(groupId);
            baseMapper.insert(grp);
        }
        return grp.getId() > 0;
    }

    @Override
    public EntityMonItmGrp selectByEntityId(Long entityId) {
        return baseMapper.selectOne(new LambdaQueryWrapper<EntityMonItmGrp>()
                .eq(EntityMonItmGrp::getEntityId, entityId));
    }

    @Override
    public EntityMonItmGrp selectByEntityTypeCodeAndRelationId(String entityTypeCode, Long relationId) {
        EntityInfoDTO entityInfoDTO = entityInfoService.selectByEntityTypeCodeAndRelationId(entityTypeCode, relationId);
        if (entityInfoDTO == null) {
            throw new UnifiedException("实体对象不存在！");
        }
        return selectByEntityId(entityInfoDTO.getId());
    }
}
