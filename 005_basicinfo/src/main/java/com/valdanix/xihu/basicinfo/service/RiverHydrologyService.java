/*
 * Service contract for river hydrology records over MyBatis-Plus CRUD: lists are per river, single
 * reads go by id, and save-or-modify returns the saved record's id inside Result.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverHydrology;
import com.valdanix.xihu.basicinfo.dto.response.RiverHydrologyDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverHydrologyPage;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

public interface RiverHydrologyService extends IService<RiverHydrology> {
    Result<List<RiverHydrologyPage>> list(Long riverId);

    Result<RiverHydrologyDTO> findOneById(Long id);

    Result<Long> saveAndModify(RiverHydrologyDTO riverHydrologyDTO);

    Result remove(Long id);
}
