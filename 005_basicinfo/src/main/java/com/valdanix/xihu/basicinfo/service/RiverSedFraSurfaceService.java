/*
 * Declares surface records under a river: list by river id, read one as a DTO, write from a DTO
 * for a Long result, and remove by id.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSedFraSurface;
import com.valdanix.xihu.basicinfo.dto.response.RiverSedFraSurfaceDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverSedFraSurfacePage;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * @ClassName RiverSedFraSurfaceService
 */
public interface RiverSedFraSurfaceService extends IService<RiverSedFraSurface>{

    Result<List<RiverSedFraSurfacePage>> list(Long riverId);

    Result<RiverSedFraSurfaceDTO> findOneById(Long id);

    Result<Long> saveAndModify(RiverSedFraSurfaceDTO dto);

    /**
     * remove(Long) sits beside the inherited remove(Wrapper), so a call with a bare null argument
     * is ambiguous and will not compile.
     */
    Result remove(Long id);
}
