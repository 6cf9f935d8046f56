/*
 * Service contract for hydrology pictures over MyBatis-Plus CRUD: pictures are listed per
 * hydrology record, saved as a URL batch under one hydrology record and category, and deleted by
 * id list.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverHydrologyPic;
import com.valdanix.xihu.basicinfo.dto.response.RiverHydrologyPicDto;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

public interface RiverHydrologyPicService extends IService<RiverHydrologyPic> {
    Result<List<RiverHydrologyPicDto>> list(Long hydrologyId);

    Result save(Long hydrologyId, Long categoryId, List<String> urls);

    Result delete(List<Long> ids);
}
