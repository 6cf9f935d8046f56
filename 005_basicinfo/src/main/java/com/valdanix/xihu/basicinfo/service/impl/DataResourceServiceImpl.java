/*
 * Returns DataResourceDTO rows for a list of resource ids by passing them to a custom mapper
 * query. The call is guarded so that an empty id list never reaches the mapper.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.DataResource;
import com.valdanix.xihu.basicinfo.dao.mapper.DataResourceMapper;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.DataResourceDTO;
import com.valdanix.xihu.basicinfo.service.DataResourceService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class DataResourceServiceImpl extends ServiceImpl<DataResourceMapper, DataResource> implements DataResourceService {

    @Override
    public List<DataResourceDTO> listDataUpdateTime(List<Long> resourceIds) {
        List<DataResourceDTO> dtos = new ArrayList<>();
        // A null or empty id list yields an empty, mutable list rather than null, and no query is
        // issued. Callers can therefore always iterate or add to the result.
        if(!CollectionUtils.isEmpty(resourceIds)){
            dtos.addAll(baseMapper.listDataUpdateTime(resourceIds));
        }
        return dtos;
    }
}
