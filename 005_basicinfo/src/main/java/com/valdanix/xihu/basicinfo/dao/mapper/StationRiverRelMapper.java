package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.StationRiverRel;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 监测点与河流关系表 Mapper 接口
 * </p>
 *
 */
public interface StationRiverRelMapper extends BaseMapper<StationRiverRel> {
    /**
     * 查询水动力检测点
     *
     * @param riverId
     * @return
     */
    List<StationRiverRel> selectHyds(@Param("riverId") Long riverId);

    /**
     * 查询水质检测点
     *
     * @param riverId
     * @return
     */
    List<StationRiverRel> selectWqs(@Param("riverId") Long riverId);
}
