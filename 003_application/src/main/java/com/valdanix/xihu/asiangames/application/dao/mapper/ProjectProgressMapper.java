package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectProgress;

/**
 * <p>
 * 项目进度表 Mapper 接口
 * </p>
 *
 */
public interface ProjectProgressMapper extends BaseMapper<ProjectProgress> {

}
