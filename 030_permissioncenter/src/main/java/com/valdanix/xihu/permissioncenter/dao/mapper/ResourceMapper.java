package com.valdanix.xihu.permissioncenter.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.permissioncenter.dao.entity.Resource;

/**
 * <p>
 * 资源表 Mapper 接口
 * </p>
 *
 */
public interface ResourceMapper extends BaseMapper<Resource> {

}
