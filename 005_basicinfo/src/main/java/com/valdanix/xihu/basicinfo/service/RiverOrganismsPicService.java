/*
 * Service contract for aquatic organism pictures over MyBatis-Plus CRUD: pictures are listed per
 * organism record, saved as a batch of URLs under one organism and category, and deleted by id
 * list.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverOrganismsPic;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganismsPicDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * <p>
 * 水生物图片 服务类
 * </p>
 */
public interface RiverOrganismsPicService extends IService<RiverOrganismsPic> {
    Result<List<RiverOrganismsPicDTO>> list(Long organismsId);

    Result save(Long organismsId, Long categoryId, List<String> urls);

    Result delete(List<Long> ids);
}
