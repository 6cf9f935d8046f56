/*
 * Looks up signboard type rows whose category equals the given value, using MyBatis-Plus through
 * the injected mapper, and returns each row as a response DTO in the order the query returns them.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboardType;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverSignboardTypeMapper;
import com.valdanix.xihu.basicinfo.dto.response.RiverSignboardTypeDTO;
import com.valdanix.xihu.basicinfo.service.RiverSignboardTypeService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class RiverSignboardTypeServiceImpl extends ServiceImpl<RiverSignboardTypeMapper, RiverSignboardType> implements RiverSignboardTypeService  {
    @Resource
    private RiverSignboardTypeMapper riverSignboardTypeMapper;

    @Override
    public List<RiverSignboardTypeDTO> listByCategory(Integer category) {
        List<RiverSignboardTypeDTO> riverSignboardTypeDTOS = new ArrayList<>();
        List<RiverSignboardType> types = riverSignboardTypeMapper.selectList(new LambdaQueryWrapper<RiverSignboardType>()
                .eq(RiverSignboardType::getCategory, category));
        // The guard makes a null or empty query result produce an empty list instead of a null
        // return or an iteration failure.
        if (!CollectionUtils.isEmpty(types)) {
            types.forEach(t -> {
                RiverSignboardTypeDTO dto = new RiverSignboardTypeDTO();
                // Spring copies only readable entity properties that have a matching writable DTO
                // property; other DTO fields keep their defaults.
                BeanUtils.copyProperties(t, dto);
                riverSignboardTypeDTOS.add(dto);
            });
        }
        // Callers always receive a non-null list.
        return riverSignboardTypeDTOS;
    }
}
