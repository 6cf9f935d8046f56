/*
 * Declares strategy file records per river: one call writes an entity and returns a Long in a
 * Result, the other lists a river's entries.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverStrategyFile;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

public interface RiverStrategyFileService extends IService<RiverStrategyFile>{

    Result<Long> addOrUpdate(RiverStrategyFile riverStrategyFileRequest);

    Result<List<RiverStrategyFile>> getAll(Long riverId);

}
