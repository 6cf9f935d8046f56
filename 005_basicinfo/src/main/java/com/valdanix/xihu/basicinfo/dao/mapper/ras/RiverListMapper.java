/*
 * River list access: BaseMapper CRUD plus bound and unbound river queries driven by
 * RiverBindRequestDTO, and depth queries (average, maximum, paged current and history) driven by
 * LineBindRequestDTO, each bound as "req".
 */
package com.valdanix.xihu.basicinfo.dao.mapper.ras;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.ras.RiverList;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.RiverBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverListDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.RiverListDepthDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface RiverListMapper extends BaseMapper<RiverList> {

    IPage<RiverListDTO> findRiverBindPage(Page<Object> pageParam, @Param("req") RiverBindRequestDTO req);

    /**
     * Unpaged, and takes the same request type as findRiverBindPage.
     */
    List<RiverListDTO> findUnBoundRiverList(@Param("req") RiverBindRequestDTO req);

    List<RiverListDepthDTO> getRiverAvgDepth(@Param("req") LineBindRequestDTO req);

    List<RiverListDepthDTO> getRiverMaxDepth(@Param("req") LineBindRequestDTO req);

    Page<RiverListDepthDTO> getRiverAvgDepthPage(Page page, @Param("req") LineBindRequestDTO req);

    /**
     * Has the same signature as getRiverAvgDepthPage; only the bound statement differs.
     */
    Page<RiverListDepthDTO> getRiverAvgDepthHistoryPage(Page page, @Param("req") LineBindRequestDTO req);

}
