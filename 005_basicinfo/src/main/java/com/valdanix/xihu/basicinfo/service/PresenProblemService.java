package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PresenProblem;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.PresentProblemSearDTO;
import com.valdanix.xihu.basicinfo.dto.request.like.PresenProblemReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.like.PresenProblemResDTO;

import java.util.List;

/**
 * 问题
 *
 */
public interface PresenProblemService extends IService<PresenProblem> {
    /**
     * 根据资源id列出常见问题列表
     *
     * @param entityId
     * @param entityType
     * @return
     */
    public List<PresenProblemResDTO> listByEntityId(Long entityId, Integer entityType);

    /**
     * insert
     *
     * @param request
     * @return
     */
    public PresenProblemReqDTO insert(PresenProblemReqDTO request);

    /**
     * 常见问题信息
     *
     * @param id
     * @return
     */
    public PresenProblemResDTO detail(Long id);

    /**
     * 列表
     *
     * @param request
     * @return
     */
    public Page<PresenProblemResDTO> page(PresentProblemSearDTO request);

    /**
     * 批量删除
     *
     * @param request
     * @return
     */
    public Boolean deleteBatches(BatchDeleteRequest request);
}
