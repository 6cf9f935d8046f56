/*
 * Declares water gate info built around StaWatGateInfoDTO: paged, full and export listing, one
 * read, one write returning a Long, and batch removal returning an Integer. All are wrapped in
 * Result except listAll and export.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaWatGateInfo;
import com.valdanix.xihu.basicinfo.dto.request.StaWatGateInfoPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.StaWatGateInfoDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 */
public interface StaWatGateInfoService extends IService<StaWatGateInfo> {

    /**
     * Page type here is IPage, not the concrete Page most of these services return.
     */
    Result<IPage<StaWatGateInfoDTO>> page(StaWatGateInfoPageRequest request);

    List<StaWatGateInfoDTO> listAll();

    List<StaWatGateInfoDTO> export(StaWatGateInfoPageRequest request);

    Result<StaWatGateInfoDTO> findById(Long id);

    Result<Long> saveAndModify(StaWatGateInfoDTO staWatGateInfoDTO);

    Result<Integer> remove(List<Long> ids);
}
