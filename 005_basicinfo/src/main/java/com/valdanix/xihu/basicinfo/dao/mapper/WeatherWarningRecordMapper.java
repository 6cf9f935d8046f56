/*
 * Adds two argument-free reads to BaseMapper CRUD.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningRecord;

import java.util.List;

/**
 * <p>
 * 预警日志表 Mapper 接口
 * </p>
 *
 */
public interface WeatherWarningRecordMapper extends BaseMapper<WeatherWarningRecord> {
    /**
     * A single-object return means MyBatis throws if the statement yields more than one row.
     */
    WeatherWarningRecord getLatest();

    List<WeatherWarningRecord> getTop10();
}
