/*
 * Inherits MyBatis-Plus CRUD for LicProject and adds generateId, a custom query returning a long.
 */
package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicProject;

/**
 * 移动审批-项目信息表 Mapper
 */
public interface LicProjectMapper extends BaseMapper<LicProject> {

    long generateId();

}
