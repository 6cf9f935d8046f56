/*
 * Declares queries over river fracture surfaces on top of the BaseMapper CRUD for
 * RiverFractureSurface. getFractureSurface and getFractures take the same five filters; one is
 * paged and the other returns the full list. The two monitor queries look up by a name string.
 */
package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.dto.response.SurfaceInfoDataDTO;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityStationDTO;
import com.valdanix.xihu.waterenv.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.waterenv.dto.SurfaceInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * FractureSurfaceMapper接口
 *
 */
public interface FractureSurfaceMapper extends BaseMapper<RiverFractureSurface> {

    /**
     * status and type are Integer codes bound under those names. The Page argument lets
     * MyBatis-Plus page the result and fill in its total.
     */
    IPage<SurfaceInfoDTO> getFractureSurface(Page page, @Param("townId") Long townId,
                                             @Param("riverId") Long riverId,
                                             @Param("surfaceId") Long surfaceId,
                                             @Param("status") Integer status,
                                             @Param("type") Integer type);

    List<SurfaceInfoDTO> getFractures(@Param("townId") Long townId,
                                      @Param("riverId") Long riverId,
                                      @Param("surfaceId") Long surfaceId,
                                      @Param("status") Integer status,
                                      @Param("type") Integer type);

    /**
     * monitorArtificial returns SurfaceInfoDataDTO while monitorAuto returns
     * WaterQualityStationDTO, though both take the same name argument.
     */
    List<SurfaceInfoDataDTO> monitorArtificial(@Param("name") String name);

    List<WaterQualityStationDTO> monitorAuto(@Param("name") String name);
}
