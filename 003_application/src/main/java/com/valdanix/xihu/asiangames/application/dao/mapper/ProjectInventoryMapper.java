package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectInventory;

/**
 * <p>
 * 盘查对象档案 Mapper 接口
 * </p>
 *
 */
public interface ProjectInventoryMapper extends BaseMapper<ProjectInventory> {

}
