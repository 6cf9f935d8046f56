/*
 * Service contract for river management records over MyBatis-Plus CRUD; records are read by record
 * id or river id, written through save-or-modify, and removed by id, all returning Result.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverManage;
import com.valdanix.xihu.basicinfo.dto.response.RiverManageDTO;
import com.valdanix.xihu.common.api.Result;

/**
 * <p>
 * 河道管理 服务类
 * </p>
 */
public interface RiverManageService extends IService<RiverManage> {

    Result<RiverManageDTO> findOneById(Long id);

    Result<RiverManageDTO> findOneByRiverId(Long riverId);

    Result saveAndModify(RiverManageDTO riverManageDTO);

    Result remove(Long id);

    // 河段入库
    Result save();

}
