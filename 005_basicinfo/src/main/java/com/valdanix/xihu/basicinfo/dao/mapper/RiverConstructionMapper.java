/*
 * Gives RiverConstruction the inherited MyBatis-Plus CRUD methods plus five river-id lookups
 * returning RiverConstructionDTO, differing only in the SQL each name maps to.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverConstruction;
import com.valdanix.xihu.basicinfo.dto.response.RiverConstructionDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 */
public interface RiverConstructionMapper extends BaseMapper<RiverConstruction> {

    /**
     * A single-object return means MyBatis gives null when no row matches and throws when the SQL
     * yields several.
     */
    RiverConstructionDTO selectOneByRiverId(@Param("riverId") Long riverId);

    RiverConstructionDTO selectOneByRiverIdAndSup(@Param("riverId") Long riverId);

    RiverConstructionDTO selectOneByRiverIdAndDes(@Param("riverId") Long riverId);

    RiverConstructionDTO selectOneByRiverIdAndCon(@Param("riverId") Long riverId);

    RiverConstructionDTO selectOneByRiverIdAndWor(@Param("riverId") Long riverId);
}
