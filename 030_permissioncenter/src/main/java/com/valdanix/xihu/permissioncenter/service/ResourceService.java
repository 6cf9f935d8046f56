package com.valdanix.xihu.permissioncenter.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.permissioncenter.api.BatchDeleteRequest;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceSaveDTO;
import com.valdanix.xihu.permissioncenter.dao.entity.Resource;

import java.util.List;

/**
 * Resources form a tree through parentId, where 0 means top level. The implementation also stores
 * a parentPath of ancestor ids, for example "/0/5/".
 */
public interface ResourceService extends IService<Resource> {

    /**
     * 获取所有资源树
     *
     * @return 资源树
     */
    List<ResourceDTO> tree();

    /**
     * 树查询
     *
     * @param id 父id
     * @return 资源列表
     */
    List<ResourceDTO> children(Long id);

    /**
     * 保存
     *
     * @param saveDTO 保存对象
     * @return id
     */
    Long save(ResourceSaveDTO saveDTO);

    /**
     * 批量删除
     *
     * @param request 批量
     * @return 是否成功
     */
    Boolean batchDelete(BatchDeleteRequest request);


}
