/*
 * Declares pump queries and deletions without extending IService, so this type offers no generic
 * CRUD and its six declared methods are its whole surface.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpPageDTO;

import java.util.List;
import java.util.Map;

public interface StaPumpService {

    Page<StaPumpPageDTO> page(StaPumpPageRequest request);

    List<StaPumpPageDTO> listAll();

    Boolean delete(Long request);

    Boolean batchDelete(List<Long> ids);

    List<StaPumpPageDTO> list(StaPumpPageRequest request);

    /**
     * Returns an untyped Map rather than a DTO.
     */
    Map<String, Object> overviewInfo(Long pumpId);
}
