/*
 * Declares fixed asset records per station: read by station id, write from a DTO returning the
 * entity, and remove by id, all wrapped in Result.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaFixedAssets;
import com.valdanix.xihu.basicinfo.dto.response.StaFixedAssetsDTO;
import com.valdanix.xihu.common.api.Result;

public interface StaFixedAssetsService extends IService<StaFixedAssets> {
    Result<StaFixedAssets> findOneByStationId(Long id);

    Result<StaFixedAssets> saveAndModify(StaFixedAssetsDTO staFixedAssetsDTO);

    Result remove(Long id);
}
