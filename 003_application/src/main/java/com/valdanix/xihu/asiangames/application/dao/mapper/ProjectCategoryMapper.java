package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectCategory;

/**
 * <p>
 * 项目类别 Mapper 接口
 * </p>
 *
 */
public interface ProjectCategoryMapper extends BaseMapper<ProjectCategory> {

}
