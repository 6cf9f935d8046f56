package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGateData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 水闸数据表 Mapper 接口
 * </p>
 *
 */
public interface StaSluiceGateDataMapper extends BaseMapper<StaSluiceGateData> {

    /**
     * 获取最新数据
     *
     * @param stationCode
     * @return
     */
    List<StaSluiceGateData> selectNewest(@Param("stationCode") String stationCode);

    /**
     * 根据时间获取最近的数据
     *
     * @param stationCode
     * @param time
     * @return
     */
    List<StaSluiceGateData> selectNewestBeforeTime(@Param("stationCode") String stationCode, @Param("time") String time);

    /**
     * 一次性获取多个水闸的最新数据
     *
     * @param req
     * @return
     */
    List<StaSluiceGateData> selectNewestList(@Param("req") List<String> req);
}
