/*
 * MyBatis-Plus mapper for river cross-sections. BaseMapper handles CRUD on RiverFractureSurface,
 * and the added queries project rows into listing, summary and latest-data DTOs. lastDataTwo takes
 * a list of the same element type that lastData returns, so one result can be passed into the
 * other.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFractureSurface;
import com.valdanix.xihu.basicinfo.dto.request.RiverFraSurExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFraSurPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.FractureSurfaceDataDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverFractureSurfacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverNetworkInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河道断面表 Mapper 接口
 * </p>
 *
 */
public interface RiverFractureSurfaceMapper extends BaseMapper<RiverFractureSurface> {

    /**
     * Lists cross-sections by the river id bound as "riverId"; unlike page, it takes no request
     * object.
     */
    List<RiverFractureSurfacePage> list(@Param("riverId") Long riverId);

    /**
     * 分页
     *
     * @param page
     * @param req
     * @return
     */
    Page<RiverFractureSurfacePage> page(Page page, @Param("req") RiverFraSurPageRequest req);

    /**
     * 导出列表
     *
     * @param req
     * @return
     */
    List<RiverFractureSurfacePage> exportList(@Param("req") RiverFraSurExportRequest req);

    /**
     * Returns a single RiverNetworkInfoDTO, so the mapped query must yield at most one row,
     * because MyBatis throws when a single-result method gets more.
     */
    RiverNetworkInfoDTO count();

    /**
     * 获取最新数据
     *
     * @return
     */
    List<FractureSurfaceDataDTO> lastData();

    /**
     * The list is bound as "surfaceDataDTO", and the mapped statement must use that name to
     * iterate it.
     */
    List<FractureSurfaceDataDTO> lastDataTwo(@Param("surfaceDataDTO") List<FractureSurfaceDataDTO> surfaceDataDTO);
}
