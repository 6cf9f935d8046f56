/*
 * Fetches data update times for a list of resource ids through a custom mapper query and returns
 * them as DataResourceDTO rows.
 */
package com.valdanix.xihu.logger.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.DataResourceDTO;
import com.valdanix.xihu.logger.dao.entity.DataResource;
import com.valdanix.xihu.logger.dao.mapper.DataResourceMapper;
import com.valdanix.xihu.logger.service.DataResourceService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class DataResourceServiceImpl extends ServiceImpl<DataResourceMapper, DataResource> implements DataResourceService {

    @Override
    public List<DataResourceDTO> listDataUpdateTime(List<Long> resourceIds) {
        List<DataResourceDTO> dtos = new ArrayList<>();
        // A null or empty id list skips the mapper call and returns an empty, modifiable list
        // instead, so callers never get null.
        if (!CollectionUtils.isEmpty(resourceIds)) {
            dtos.addAll(baseMapper.listDataUpdateTime(resourceIds));
        }
        return dtos;
    }
}
