package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessSearchRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.request.process.ProcessUpdateStateRequest;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessDTO;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessUserTaskActivityDTO;

import java.util.List;

/**
 * 流程
 *
 */
public interface ProcessService extends IService<com.valdanix.xihu.basicinfo.dao.entity.Process> {
    /**
     * 新增流程
     *
     * @param request
     * @param userId
     * @return
     */
    public Long add(ProcessAddRequest request, String userId);

    /**
     * 修改流程
     *
     * @param request
     * @param userId
     * @return
     */
    public Long update(ProcessUpdateRequest request, String userId);

    /**
     * 修改流程发布状态
     *
     * @param request
     * @param userId
     * @return
     */
    public Boolean updateProcessPublishState(ProcessUpdateStateRequest request, String userId);

    /**
     * 流程模板列表查询
     *
     * @param request
     * @return
     */
    public Page<ProcessDTO> page(ProcessSearchRequest request);

    /**
     * 流程批量删除
     *
     * @param request
     * @param userId
     * @return
     */
    public Boolean batchDelete(BatchDeleteRequest request, String userId);

    /**
     * 发布
     *
     * @param id
     * @param userId
     * @return
     */
    public Boolean publish(Long id, String userId);

    /**
     * 列表查询
     *
     * @param request
     * @return
     */
    public List<ProcessDTO> list(ProcessSearchRequest request);

    /**
     * 查询用户任务节点事项
     *
     * @param id
     * @param userId
     * @return
     */
    public List<ProcessUserTaskActivityDTO> listUserTaskActivity(Long id, String userId);

    /**
     * 流程详情
     *
     * @param id
     * @return
     */
    ProcessDTO detail(Long id);
}
