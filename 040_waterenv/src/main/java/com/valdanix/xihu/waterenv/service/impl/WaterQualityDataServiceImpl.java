/*
 * Reads raw water-quality rows for one site over the 24 hours starting at a given moment,
 * inheriting the standard MyBatis-Plus CRUD from ServiceImpl.
 */
package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.waterenv.common.exceptions.UnifiedException;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityData;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityDataMapper;
import com.valdanix.xihu.waterenv.service.WaterQualityDataService;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
* <p>
* 水质数据 服务实现类
* </p>
*
*/
@Service
public class WaterQualityDataServiceImpl extends ServiceImpl<WaterQualityDataMapper, WaterQualityData> implements WaterQualityDataService {

    @Resource
    private WaterQualityDataMapper waterQualityDataMapper;
    @Override
    public List<WaterQualityData> detail(Long id, LocalDateTime time){
        // Both arguments are required; a missing one raises UnifiedException before any query
        // runs.
        if (id == null || time == null) throw  new UnifiedException("id和time必须同时输入");
        // The window is half-open from time to time plus one day, so for a time of 08:00 it
        // returns rows from 08:00 up to but not including 08:00 the next day; it is not aligned to
        // midnight.
        return waterQualityDataMapper.selectList(new LambdaQueryWrapper<WaterQualityData>()
                .eq(WaterQualityData::getSiteId,id)
                .ge(WaterQualityData::getDateTimestamp,time)
                .lt(WaterQualityData::getDateTimestamp,time.plusDays(1l))
                );
    }

}
