/*
 * Queries entity types by category alone, or by an optional combination of category, open flag and
 * a list of codes.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.EntityType;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityTypeMapper;
import com.valdanix.xihu.basicinfo.service.EntityTypeService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class EntityTypeServiceImpl extends ServiceImpl<EntityTypeMapper, EntityType> implements EntityTypeService {


    @Override
    public List<EntityType> listByCategoryId(Integer categoryId) {
        return baseMapper.selectList(new LambdaQueryWrapper<EntityType>()
                .eq(EntityType::getCategoryId, categoryId));
    }

    @Override
    public List<EntityType> list(Integer categoryId,Integer isOpen,List<String>  codes) {
        LambdaQueryWrapper<EntityType> queryWrapper = new LambdaQueryWrapper<>();
        if(categoryId!=null){
            queryWrapper.eq(EntityType::getCategoryId,categoryId);
        }
        if(isOpen!=null){
            queryWrapper.eq(EntityType::getIsOpen,isOpen);
        }
        if(!CollectionUtils.isEmpty(codes)){
            queryWrapper.in(EntityType::getCode,codes);
        }
        return baseMapper.selectList(queryWrapper);
    }
}
