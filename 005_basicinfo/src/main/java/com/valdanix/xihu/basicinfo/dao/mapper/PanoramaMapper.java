/*
 * Declares custom MyBatis-Plus queries for panorama records on top of the inherited BaseMapper
 * methods. River panorama paging and listing share one RiverPanoramaRequest, while the station
 * three-dimensional view has its own page, list and detail queries.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dto.request.RiverPanoramaRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StaThreeDimenRequest;
import com.valdanix.xihu.basicinfo.dto.response.PanoramaDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverPanoramaPage;
import com.valdanix.xihu.basicinfo.dto.response.station.StaThreeDimenDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 全景信息 Mapper 接口
 * </p>
 */
public interface PanoramaMapper extends BaseMapper<Panorama> {

    Page<PanoramaDTO> selectAllByPage(Page page, @Param("req") RiverPanoramaRequest req);

    /**
     * The enum is bound under the name type, not business.
     */
    PanoramaDTO selectOneByRiverId(@Param("riverId") Long riverId, @Param("type") BusinessTypeEnum business);

    List<RiverPanoramaPage> list(@Param("req") RiverPanoramaRequest req);

    Page<StaThreeDimenDTO> pageStation(Page page, @Param("req") StaThreeDimenRequest req);

    List<StaThreeDimenDTO> findList();

    StaThreeDimenDTO detailStation(@Param("id") Long id);
}
