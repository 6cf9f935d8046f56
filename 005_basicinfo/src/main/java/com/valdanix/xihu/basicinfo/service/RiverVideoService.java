/*
 * Declares river video entries: lists and reads RiverVideo entities directly, writes from
 * RiverVideoDTO, and removes by id, alongside inherited IService CRUD.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverVideo;
import com.valdanix.xihu.basicinfo.dto.response.RiverVideoDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * @ClassName RiverVideoService
 */
public interface RiverVideoService extends IService<RiverVideo> {


    Result<List<RiverVideo>> list(Long riverId);

    Result<RiverVideo> findOneById(Long id);

    Result saveAndModify(RiverVideoDTO riverVideoDTO);

    Result remove(Long id);
}
