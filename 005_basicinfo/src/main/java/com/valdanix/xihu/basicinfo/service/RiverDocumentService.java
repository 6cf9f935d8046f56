/*
 * Service contract for river archive documents over MyBatis-Plus CRUD for RiverDocument, with
 * paged, per-river and per-id reads wrapped in Result, and a save-or-modify that takes the
 * response DTO as its input.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverDocument;
import com.valdanix.xihu.basicinfo.dto.request.RiverDocumentRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverDocumentDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDocumentPage;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * <p>
 * 河流档案 服务类
 * </p>
 */
public interface RiverDocumentService extends IService<RiverDocument> {

    Result<Page<RiverDocumentDTO>> findAllByPage(RiverDocumentRequest riverDocumentRequest);

    /**
     * Returns all documents of the river; one river can have several.
     */
    Result<List<RiverDocumentDTO>> findListByRiverId(Long riverId);

    Result<RiverDocumentDTO> findOneById(Long id);

    Result saveAndModify(RiverDocumentDTO riverDocumentDTO);

    Result remove(Long id);

    /**
     * Unlike the other queries, this one returns a bare list of page rows with no Result wrapper,
     * while taking the same request type as the paged query.
     */
    List<RiverDocumentPage> list(RiverDocumentRequest funcRequest);
}
