package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.EntityInfo;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface EntityInfoMapper extends BaseMapper<EntityInfo> {

}
