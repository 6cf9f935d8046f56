/*
 * Exposes two read queries on weather warning records by delegating to the mapper's getLatest and
 * getTop10; those mapper queries decide which rows are returned and in what order.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningRecord;
import com.valdanix.xihu.basicinfo.dao.mapper.WeatherWarningRecordMapper;
import com.valdanix.xihu.basicinfo.service.WeatherWarningRecordService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
* <p>
* 实现类
 * </p>
*/
@Service
public class WeatherWarningRecordServiceImpl extends ServiceImpl<WeatherWarningRecordMapper, WeatherWarningRecord> implements WeatherWarningRecordService {

    @Override
    public WeatherWarningRecord getLatest() {
        return baseMapper.getLatest();
    }

    @Override
    public List<WeatherWarningRecord> getTop10() {
        // No paging or limit is added in this method.
        return baseMapper.getTop10();
    }
}
