/*
 * Declares the advice service on top of MyBatis-Plus IService, adding lookup by related entity id
 * and type, insert from a request DTO, a paged search and batch deletion.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Advice;
import com.valdanix.xihu.basicinfo.dto.request.AdviceSeaDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.like.AdviceReqDTO;

import java.util.List;

/**
 * <p>
 * 合理化建议表 服务类
 * </p>
 */
public interface AdviceService extends IService<Advice> {

    /**
     * 根据实体id查询合理化建议列表
     *
     * @param entityId 实体id
     * @param type     实体类型
     * @return List<Advice>
     */
    List<Advice> listByEntityId(Long entityId, Integer type);

    /**
     * Reports success as a Boolean rather than returning the stored entity.
     */
    Boolean insert(AdviceReqDTO adviceDTO);

    /**
     * Takes no separate paging argument, unlike services using Pageable.
     */
    IPage<Advice> page(AdviceSeaDTO queryDTO);

    Boolean deleteBatches(BatchDeleteRequest batchDeleteDTO);
}
