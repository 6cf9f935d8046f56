/*
 * Adds a tree method to the generic ProjectCategory CRUD; it returns categories nested under their
 * parents instead of flat rows.
 */
package com.valdanix.xihu.asiangames.application.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectCategory;
import com.valdanix.xihu.asiangames.dto.response.ProjectCategoryTreeDTO;

import java.util.List;

public interface ProjectCategoryService extends IService<ProjectCategory> {

    List<ProjectCategoryTreeDTO> tree();
}
