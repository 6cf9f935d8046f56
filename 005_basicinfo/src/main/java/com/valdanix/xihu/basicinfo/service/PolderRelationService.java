package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PolderRelation;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.polder.PolderRelationListRequest;
import com.valdanix.xihu.basicinfo.dto.request.polder.PolderRelationPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderRelationListDTO;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderRelationSaveListDTO;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PolderRelationService extends IService<PolderRelation> {

    /**
     * 保存关系
     *
     * @param saveListDTO
     * @return
     */
    public Boolean save(PolderRelationSaveListDTO saveListDTO);

    /**
     * 批量删除
     *
     * @param request
     * @return
     */
    public Boolean batchDelete(BatchDeleteRequest request);

    /**
     * 删除
     *
     * @param id
     * @return
     */
    public Boolean delete(Long id);

    /**
     * 列表查询
     *
     * @param request
     * @return
     */
    public List<PolderRelationListDTO> list(PolderRelationListRequest request);

    /**
     * 分页查询
     *
     * @param request
     * @return
     */
    public Page<PolderRelationListDTO> page(PolderRelationPageRequest request);
}
