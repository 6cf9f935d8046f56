/*
 * Service contract for river construction records over MyBatis-Plus CRUD, looked up by river id;
 * saves and removals report their outcome through the shared Result wrapper instead of returning
 * entities.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverConstruction;
import com.valdanix.xihu.basicinfo.dto.response.RiverConstructionDTO;
import com.valdanix.xihu.common.api.Result;

/**
 * <p>
 * 河道建设 服务类
 * </p>
 */
public interface RiverConstructionService extends IService<RiverConstruction> {

    Result<RiverConstructionDTO> findOneByRiverId(Long riverId);

    Result saveAndModify(RiverConstructionDTO riverConstructionDTO);

    Result remove(Long id);

}
