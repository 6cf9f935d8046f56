/*
 * Fetches the newest DtsGpsData record for a code by passing it straight to the mapper's newest
 * query. All selection logic lives in that mapper method.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.DtsGpsData;
import com.valdanix.xihu.basicinfo.dao.mapper.DtsGpsDataMapper;
import com.valdanix.xihu.basicinfo.service.DtsGpsDataService;

import org.springframework.stereotype.Service;

/**
 * <p>
  * 服务实现类
 * </p>
 */
@Service
public class DtsGpsDataServiceImpl extends ServiceImpl<DtsGpsDataMapper, DtsGpsData> implements DtsGpsDataService {

    @Override
    public DtsGpsData newest(String code) {
        return baseMapper.newest(code);
    }
}
