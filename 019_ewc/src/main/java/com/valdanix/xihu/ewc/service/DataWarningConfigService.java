/*
 * Declares the threshold-configuration operations that DataWarningConfigServiceImpl carries out on
 * top of the inherited IService CRUD. They cover save-or-update of one or many DTOs, filtered
 * paging and listing, deletion by ids, lookup by id and activation.
 */
package com.valdanix.xihu.ewc.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigPageRequest;
import com.valdanix.xihu.ewc.dao.entity.DataWarningConfig;

import java.util.List;

/**
 * 基础预警阈值配置 服务类
 */
public interface DataWarningConfigService extends IService<DataWarningConfig> {

    Boolean batchSave(List<DataWarningConfigDTO> saves);

    Boolean add(DataWarningConfigDTO req);

    Page<DataWarningConfigDTO> page(DataWarningConfigPageRequest req);

    List<DataWarningConfigDTO> list(DataWarningConfigListRequest req);

    Boolean batchDelete(BatchDeleteRequest req);

    DataWarningConfigDTO detail(Long id);

    /**
     * Enables one configuration and disables the others that share the entity, entity type and
     * message level given in the request.
     */
    Boolean activate(DataWarningConfigActivateRequest req);
}
