/*
 * Declares river-curing operations over RiverCuring rows on top of the generic MyBatis-Plus CRUD
 * from IService; lookups by record, river or org id yield RiverCuringDTO, some wrapped in Result,
 * two returned bare.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverCuring;
import com.valdanix.xihu.basicinfo.dto.response.RiverCuringDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * 河道养护 服务类
 */
public interface RiverCuringService extends IService<RiverCuring> {

    Result<RiverCuringDTO> findOneById(Long id);

    Result<List<RiverCuringDTO>> findListByRiverId(Long riverId);

    Result saveAndModify(RiverCuringDTO riverCuringDTO);

    Result remove(Long id);

    RiverCuringDTO findOneByOrgId(Long orgId);

    List<RiverCuringDTO> listOne();
}
