/*
 * Declares CRUD on warning publish configurations plus publishWarning. WarningPublishServiceImpl
 * implements publishWarning by sending batch messages for each open configuration that matches the
 * entity, type and level, one batch per publish type listed.
 */
package com.valdanix.xihu.ewc.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.ewc.api.dto.WarningPublishDTO;
import com.valdanix.xihu.ewc.api.dto.WarningPublishListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningPublishPageRequest;
import com.valdanix.xihu.ewc.dao.entity.WarningPublish;

import java.util.List;

/**
 * 预警发布配置 服务类
 */
public interface WarningPublishService extends IService<WarningPublish> {

    /**
     * Returns the id of the saved row, whether it was new or updated.
     */
    Long save(WarningPublishDTO req);

    Page<WarningPublishDTO> page(WarningPublishPageRequest req);

    Boolean delete(Long id);

    WarningPublishDTO detail(Long id);

    List<WarningPublishDTO> list(WarningPublishListRequest req);

    /**
     * 按主体、类型、级别的开启配置发布预警消息
     */
    void publishWarning(Long entityId, Integer entityType, Integer msgLevel, String content);
}
