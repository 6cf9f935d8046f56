/*
 * Reads the newest pump readings for one station, for one station before a given time, or for a
 * list of stations.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.PumpData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 水泵数据 Mapper 接口
 * </p>
 */
public interface PumpDataMapper extends BaseMapper<PumpData> {


    List<PumpData> selectNewest(@Param("stationCode") String stationCode);

    /**
     * The time is passed as a String rather than a date type.
     */
    List<PumpData> selectNewestBeforeTime(@Param("stationCode") String stationCode, @Param("time") String time);

    /**
     * The list of station codes is bound as req.
     */
    List<PumpData> selectNewestList(@Param("req") List<String> stationCode);
}
