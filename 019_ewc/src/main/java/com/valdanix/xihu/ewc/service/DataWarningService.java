/*
 * Declares the operations that DataWarningServiceImpl carries out on warning types and their
 * parameter groups: save with parameters, filtered paging and listing, delete and lookup.
 */
package com.valdanix.xihu.ewc.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.dao.entity.DataWarning;

import java.util.List;

/**
 * 基础预警类型 服务类
 */
public interface DataWarningService extends IService<DataWarning> {

    /**
     * Returns the id of the new or updated row.
     */
    Long save(DataWarningDTO req);

    Page<DataWarningDTO> page(DataWarningPageRequest req);

    List<DataWarningDTO> list(DataWarningListRequest req);

    Boolean delete(Long id);

    DataWarningDTO detail(Long id);
}
