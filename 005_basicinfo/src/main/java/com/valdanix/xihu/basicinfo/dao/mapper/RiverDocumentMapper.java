/*
 * Data access for RiverDocument: the inherited MyBatis-Plus CRUD methods plus a paged query, a
 * per-river list and an unpaged request-filtered list, returning two different DTO types.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.RiverDocument;
import com.valdanix.xihu.basicinfo.dto.request.RiverDocumentRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverDocumentDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDocumentPage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河长制信息 Mapper 接口
 * </p>
 */
public interface RiverDocumentMapper extends BaseMapper<RiverDocument> {

    /**
     * Takes a raw Page and returns Page<RiverDocumentDTO>; the filters reach the SQL as req.
     */
    Page<RiverDocumentDTO> selectAllByPage(Page page, @Param("req") RiverDocumentRequest req);

    List<RiverDocumentDTO> selectListByRiverId(@Param("riverId") Long riverId);

    /**
     * Uses the same request type as selectAllByPage, without paging, and returns RiverDocumentPage
     * rows rather than RiverDocumentDTO.
     */
    List<RiverDocumentPage> list(@Param("req") RiverDocumentRequest req);
}
