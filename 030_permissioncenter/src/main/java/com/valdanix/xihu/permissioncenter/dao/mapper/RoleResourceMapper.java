package com.valdanix.xihu.permissioncenter.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.permissioncenter.dao.entity.RoleResource;

/**
 * <p>
 * 角色资源关系表 Mapper 接口
 * </p>
 *
 */
public interface RoleResourceMapper extends BaseMapper<RoleResource> {

}
