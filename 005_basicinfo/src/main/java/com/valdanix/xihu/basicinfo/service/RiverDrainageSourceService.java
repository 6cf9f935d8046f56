/*
 * Service contract for drainage outlet records over MyBatis-Plus CRUD for RiverDrainageSource:
 * pages are driven by a request DTO, saves return the resulting DTO, and deletion takes an array
 * of ids in one call.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverDrainageSource;
import com.valdanix.xihu.basicinfo.dto.request.RiverDrainageSourceRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDrainageSourceDTO;

/**
 * <p>
 * 排水口 服务类
 * </p>
 */
public interface RiverDrainageSourceService extends IService<RiverDrainageSource> {

    Page<RiverDrainageSourceDTO> page(RiverDrainageSourceRequestDTO riverDrainageSourceRequestDTO);

    RiverDrainageSourceDTO saveAndModify(RiverDrainageSourceDTO riverDrainageSourceDTO);

    Boolean deleteBatches(Long[] ids);

}
