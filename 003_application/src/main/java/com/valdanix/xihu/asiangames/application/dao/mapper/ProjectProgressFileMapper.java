package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectProgressFile;

/**
 * <p>
 * 项目进度附件表 Mapper 接口
 * </p>
 *
 */
public interface ProjectProgressFileMapper extends BaseMapper<ProjectProgressFile> {

}
