/*
 * Gives LicProjectFile entities inherited MyBatis-Plus CRUD methods, with no custom queries.
 */
package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicProjectFile;

public interface LicProjectFileMapper extends BaseMapper<LicProjectFile> {

}
