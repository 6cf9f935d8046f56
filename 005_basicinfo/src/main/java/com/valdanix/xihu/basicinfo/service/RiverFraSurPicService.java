/*
 * Service contract for cross-section pictures over MyBatis-Plus CRUD: pictures are listed per
 * section id, saved as a batch of URLs under one section and category, and deleted by id list.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFraSurPic;
import com.valdanix.xihu.basicinfo.dto.response.RiverFraSurPicDto;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * <p>
 * 河道断面图片 服务类
 * </p>
 */
public interface RiverFraSurPicService extends IService<RiverFraSurPic> {
    Result<List<RiverFraSurPicDto>> list(Long surfaceId);

    Result save(Long surfaceId, Long categoryId, List<String> urls);

    Result delete(List<Long> ids);
}
