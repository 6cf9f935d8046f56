/*
 * Lists entity icon items matching optional filters taken from the request. Each non-null filter
 * adds one condition to a single query, and every matching row is copied into a list DTO.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.EntityIconItem;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityIconItemMapper;
import com.valdanix.xihu.basicinfo.dto.request.icon.EntityIconItemListRequest;
import com.valdanix.xihu.basicinfo.dto.response.icon.EntityIconItemListDTO;
import com.valdanix.xihu.basicinfo.service.EntityIconItemService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 业务表 服务实现类
 * </p>
 *
 */
@Service
public class EntityIconItemServiceImpl extends ServiceImpl<EntityIconItemMapper, EntityIconItem> implements EntityIconItemService {

    @Override
    public List<EntityIconItemListDTO> listAll(EntityIconItemListRequest req) {
        // The result list starts empty, so no match yields an empty list rather than null.
        List<EntityIconItemListDTO> dtos =new ArrayList<>();
        LambdaQueryWrapper<EntityIconItem> queryWrapper =new LambdaQueryWrapper<>();
        // The entity type filter is an exact match.
        if(req.getEntityTypeId()!=null){
            queryWrapper.eq(EntityIconItem::getEntityTypeId,req.getEntityTypeId());
        }
        // Code and name use like, which in MyBatis-Plus matches the value anywhere in the column.
        if(req.getCode()!=null){
            queryWrapper.like(EntityIconItem::getCode,req.getCode());
        }
        if(req.getName()!=null){
            queryWrapper.like(EntityIconItem::getName,req.getName());
        }
        // With all three filters null, the wrapper has no conditions and every row is returned.
        List<EntityIconItem> items = baseMapper.selectList(queryWrapper);
        if(!CollectionUtils.isEmpty(items)){
            items.forEach(t->{
                EntityIconItemListDTO dto =new EntityIconItemListDTO();
                // Properties are copied by matching name and type; those missing on either side
                // are left unset.
                BeanUtils.copyProperties(t,dto);
                dtos.add(dto);
            });
        }
        return dtos;
    }
}
