/*
 * Exposes every manhole row as a list of transfer objects: one unconditioned query reads the whole
 * table, and each entity is copied into a new ManHoleData by matching property names.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.DtsManHoleData;
import com.valdanix.xihu.basicinfo.dao.mapper.DtsManHoleDataMapper;
import com.valdanix.xihu.basicinfo.dto.rpc.ManHoleData;
import com.valdanix.xihu.basicinfo.service.DtsManHoleDataService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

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
public class DtsManHoleDataServiceImpl extends ServiceImpl<DtsManHoleDataMapper, DtsManHoleData> implements DtsManHoleDataService {

    @Resource
    private DtsManHoleDataMapper dtsManHoleDataMapper;

    @Override
    public List<ManHoleData> listAll() {
        List<ManHoleData> list =new ArrayList<>();
        // A null wrapper adds no conditions, so every row in the table is read.
        List<DtsManHoleData> dtsManHoleData = dtsManHoleDataMapper.selectList(null);
        // An empty result skips the copy loop, so callers get an empty list rather than null.
        if(!CollectionUtils.isEmpty(dtsManHoleData)){
            dtsManHoleData.forEach(t->{
                ManHoleData manHoleData = new ManHoleData();
                // Only properties whose names and types match on both classes are copied; others
                // stay unset on the DTO.
                BeanUtils.copyProperties(t,manHoleData);
                list.add(manHoleData);
            });
        }
        return list;
    }
}
