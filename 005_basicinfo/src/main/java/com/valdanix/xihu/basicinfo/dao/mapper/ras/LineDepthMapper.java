/*
 * Line depth queries: average depth as a list, as a current page and as a history page, plus
 * maximum depth. Each takes one LineBindRequestDTO bound as "req".
 */
package com.valdanix.xihu.basicinfo.dao.mapper.ras;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineDepth;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineListDepthDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 *  Mapper 接口
 *
 */
public interface LineDepthMapper extends BaseMapper<LineDepth> {
    List<LineListDepthDTO> getLineAvgDepth(@Param("req") LineBindRequestDTO req);

    /**
     * Uses the same filter as getLineAvgDepth, but the result is paged through the Page argument.
     */
    Page<LineListDepthDTO> getLineAvgDepthPage(Page page, @Param("req") LineBindRequestDTO req);

    Page<LineListDepthDTO> getLineAvgDepthHistoryPage(Page page, @Param("req") LineBindRequestDTO req);

    List<LineListDepthDTO> getLineMaxDepth(@Param("req") LineBindRequestDTO req);
}
