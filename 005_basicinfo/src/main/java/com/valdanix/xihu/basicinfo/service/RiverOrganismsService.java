/*
 * Service contract for aquatic organism records over MyBatis-Plus CRUD for RiverOrganisms, with
 * paged and per-id reads, per-river lists, save-or-modify from the response DTO, and removal, all
 * returning Result.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverOrganisms;
import com.valdanix.xihu.basicinfo.dto.request.RiverOrganisnsRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganismsVideoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganisnsDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganisnsPage;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * <p>
 * 水生物 服务类
 * </p>
 */
public interface RiverOrganismsService extends IService<RiverOrganisms> {

    Result<Page<RiverOrganisnsDTO>> findAllByPage(RiverOrganisnsRequest riverOrganisnsRequest);

    Result<RiverOrganisnsDTO> findOneById(Long id);

    /**
     * 根据河流id查询
     * @param riverId
     * @return
     */
    Result<List<RiverOrganisnsDTO>> findListByRiverId(Long riverId);

    /**
     * Returns the video entries for the given id as a bare list without a Result wrapper.
     */
    List<RiverOrganismsVideoDTO> findVideoList(Long id);

    Result saveAndModify(RiverOrganisnsDTO riverOrganisnsDTO);



    Result remove(Long id);

    /**
     * Shares the paged query's request type but returns every matching row unwrapped.
     */
    List<RiverOrganisnsPage> list(RiverOrganisnsRequest riverOrganisnsRequest);
}
