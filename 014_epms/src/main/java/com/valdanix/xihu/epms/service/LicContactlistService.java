/*
 * Declares the contact-list service over MyBatis-Plus IService<LicContactlist>, with separate ask
 * and reply DTOs. Each has its own save, submit and single lookup, and page, export and findOneAll
 * share a combined all DTO.
 */
package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.LicContactlistPageRequest;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistAllDTO;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistAskDTO;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistReplyDTO;
import com.valdanix.xihu.epms.dao.entity.LicContactlist;

import java.util.List;
import java.util.Map;

public interface LicContactlistService extends IService<LicContactlist> {


    Result<IPage<LicContactlistAllDTO>> page(LicContactlistPageRequest pageDTO);

    /**
     * Takes the same request as page but returns a bare list, not wrapped in Result as page is.
     */
    List<LicContactlistAllDTO> export(LicContactlistPageRequest pageDTO);

    Result<Long> saveAsk(LicContactlistAskDTO askDTO);

    Result<Long> submitAsk(LicContactlistAskDTO askDTO);

    Result<Long> saveReply(LicContactlistReplyDTO replyDTO);

    Result<Long> submitReply(LicContactlistReplyDTO replyDTO);

    Result<LicContactlistAllDTO> findOneAll(Long id);

    Result<LicContactlistAskDTO> findOneAsk(Long id);

    Result<LicContactlistReplyDTO> findOneReply(Long replyId);

    Result<Integer> remove(List<Long> ids);

    Map<String, Object> word(Long id);
}
