/*
 * Reads water quality records: on top of BaseMapper CRUD it adds latest-record lookups, by id or
 * for all records, and a time-window query by station code.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityData;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 水质数据表 Mapper 接口
 * </p>
 *
 */
public interface WaterQualityDataMapper extends BaseMapper<WaterQualityData> {

    public WaterQualityData selectNewest(@Param("id")Long id);
    /**
     * Unlike selectNewest, this returns a list and takes a LocalDateTime cutoff bound as "time".
     */
    public List<WaterQualityData> selectNewestBeforeTime(@Param("id") Long id,@Param("time")LocalDateTime time);

    /**
     * The Java parameter stationCode binds as "code", and both window bounds are passed as String.
     */
    List<WaterQualityData>   findAllByCodeAndTime(@Param("code")  String stationCode, @Param("beginTime") String beginTime, @Param("endTime")  String endTime);

    List<WaterQualityData> selectNewestList();
}
