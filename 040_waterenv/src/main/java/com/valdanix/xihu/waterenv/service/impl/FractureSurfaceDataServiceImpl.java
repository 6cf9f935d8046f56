/*
 * Service over fracture-surface data that adds two read queries to the inherited MyBatis-Plus
 * CRUD, each handed straight to the mapper.
 */
package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.api.dto.response.FractureSurfaceDataDTO;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.mapper.FractureSurfaceDataMapper;
import com.valdanix.xihu.waterenv.service.FractureSurfaceDataService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 断面数据 服务实现类
 * </p>
 *
 */
@Service
public class FractureSurfaceDataServiceImpl extends ServiceImpl<FractureSurfaceDataMapper, FractureSurfaceData> implements FractureSurfaceDataService {

    /**
     * baseMapper and getBaseMapper() give the same injected mapper, so both queries run against
     * one table.
     */
    @Override
    public Long selectLatestTime() {
        return baseMapper.selectLatestTime();
    }

    /**
     * Returns the mapper's DTO list as is, with no mapping or filtering here.
     */
    @Override
    public List<FractureSurfaceDataDTO> lastMonthData() {
        return getBaseMapper().lastMonthData();
    }
}
