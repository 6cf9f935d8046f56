/*
 * Declares ProjectProgress operations on top of generic CRUD: paging, and a combined
 * create-or-update that needs the logged-in user and returns the request shape. It also declares
 * removal of one record by id and an unpaged list for one project.
 */
package com.valdanix.xihu.asiangames.application.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectProgress;
import com.valdanix.xihu.asiangames.dto.request.ProjectProgressPageRequest;
import com.valdanix.xihu.asiangames.dto.request.ProjectProgressSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.ProjectProgressDTO;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;

import java.util.List;

public interface ProjectProgressService extends IService<ProjectProgress> {

    Page<ProjectProgressDTO> page(ProjectProgressPageRequest projectProgressPageRequest);

    /**
     * The user comes first here, the reverse of AsianProjectService.saveAndModify.
     */
    ProjectProgressSaveRequest saveAndModify(LoginInDTO loginInDTO, ProjectProgressSaveRequest projectProgressSaveRequest);

    Boolean remove(Long id);

    List<ProjectProgressDTO>  list(Long projectId);

}
