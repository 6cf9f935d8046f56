/*
 * MyBatis-Plus mapper for RiverPanorama rows that adds DTO reads to BaseMapper's CRUD: a paged
 * query and a full list filtered by the same request object, plus a lookup for a single river.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPanorama;
import com.valdanix.xihu.basicinfo.dto.request.RiverPanoramaRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverPanoramaDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverPanoramaPage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河道全景 Mapper 接口
 * </p>
 *
 */
public interface RiverPanoramaMapper extends BaseMapper<RiverPanorama> {

    /**
     * The Page goes first and unnamed so the MyBatis-Plus pagination plugin can apply the limits,
     * while the filter fields are reached as req.
     */
    Page<RiverPanoramaDTO> selectAllByPage(Page selectPage,
                                           @Param("req") RiverPanoramaRequest req);

    /**
     * Returns a single DTO, and MyBatis throws if several rows match.
     */
    RiverPanoramaDTO selectOneByRiverId(@Param("riverId") Long riverId);

    List<RiverPanoramaPage> list(@Param("req") RiverPanoramaRequest req);
}
