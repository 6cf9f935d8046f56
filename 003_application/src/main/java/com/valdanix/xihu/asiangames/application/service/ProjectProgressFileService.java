/*
 * Declares progress-file attachment operations that are narrower than the project-file service.
 * There is only a type-scoped sync, a listing filtered by project id alone, and deletion of rows
 * by id.
 */
package com.valdanix.xihu.asiangames.application.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectProgressFile;
import com.valdanix.xihu.asiangames.dto.request.FileSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.ProjectProgressFileDTO;

import java.util.List;

public interface ProjectProgressFileService extends IService<ProjectProgressFile> {

    Boolean saveByType(FileSaveRequest request);

    List<ProjectProgressFileDTO> list(Long projectId);

    Boolean delete(List<Long> ids);
}
