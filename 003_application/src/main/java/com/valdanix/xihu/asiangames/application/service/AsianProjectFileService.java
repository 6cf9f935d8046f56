/*
 * Declares the attachment operations for projects on top of MyBatis-Plus generic CRUD: syncing a
 * project's file ids across all types or within one type, listing them with file details, and
 * deleting rows by id.
 */
package com.valdanix.xihu.asiangames.application.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.asiangames.application.dao.entity.AsianProjectFile;
import com.valdanix.xihu.asiangames.dto.request.FileSaveRequest;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectFileDTO;

import java.util.List;

public interface AsianProjectFileService extends IService<AsianProjectFile> {

    Boolean save(FileSaveRequest fileSaveRequest);

    Boolean saveByType(FileSaveRequest fileSaveRequest);

    List<AsianProjectFileDTO> list(Long projectId, Integer type);

    Boolean delete(List<Long> ids);
}
