/*
 * MyBatis-Plus mapper for RiverSedFraSurface rows that can also list RiverSedFraSurfacePage views
 * for one river.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSedFraSurface;
import com.valdanix.xihu.basicinfo.dto.response.RiverSedFraSurfacePage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 底泥表面  底泥表面状态 Mapper 接口
 * </p>
 *
 */
public interface RiverSedFraSurfaceMapper extends BaseMapper<RiverSedFraSurface> {

    /**
     * The river id is bound as riverId, and by MyBatis default an empty list comes back when
     * nothing matches.
     */
    List<RiverSedFraSurfacePage> list(@Param("riverId") Long riverId);

}
