/*
 * Declares ProjectInventory operations beyond generic CRUD: a whole tree, a paged query, a save
 * that returns the request shape, a detail lookup, batch delete by ids, and a flat list of one
 * parent's children. Callers get both nested and one-level views.
 */
package com.valdanix.xihu.asiangames.application.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectInventory;
import com.valdanix.xihu.asiangames.dto.request.ProjectInventoryReq;
import com.valdanix.xihu.asiangames.dto.request.ProjectInventorySaveReq;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryTreeDTO;

import java.util.List;

public interface ProjectInventoryService extends IService<ProjectInventory> {

    List<ProjectInventoryTreeDTO> tree();

    Page<ProjectInventoryDTO> page(ProjectInventoryReq request);

    ProjectInventorySaveReq save(ProjectInventorySaveReq request);

    ProjectInventoryDTO detail(Long id);

    Boolean del(List<Long> ids);

    List<ProjectInventoryDTO> listByParentId(Long id);
}
